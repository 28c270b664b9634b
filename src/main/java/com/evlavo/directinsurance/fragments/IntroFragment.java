/*
 * Shows the intro screen: its start button navigates to the login-data entry screen, while an
 * animated GIF from raw resources plays in the intro view.
 */
package com.evlavo.directinsurance.fragments;

import androidx.lifecycle.AndroidViewModel;

import com.bumptech.glide.Glide;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.FragmentIntroBinding;

public class IntroFragment extends ParentFragment<FragmentIntroBinding, AndroidViewModel> {

    public IntroFragment() {
        super(R.layout.fragment_intro);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        dataBinding.startBtn.setOnClickListener(v -> navigate(R.id.action_introFragment_to_enterLoginDataFragment));

        // The GIF is kept out of Glide's memory cache, so a later visit does not reuse it from
        // memory.
        Glide.with(requireContext())
                .asGif()
                .load(R.raw.intro)
                .skipMemoryCache(true)
                .into(dataBinding.introAnim);
    }
}
