/*
 * Wraps a history_week_bar view tree that has no child view fields, only a root. inflate adds the
 * layout into parent and then binds parent itself, so getRoot returns parent rather than the
 * inflated view.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evlavo.directinsurance.R;

public final class HistoryWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HistoryWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming the argument when parent is null, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.history_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static HistoryWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HistoryWeekBarBinding(rootView);
  }
}
