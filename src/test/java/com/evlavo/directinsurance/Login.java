package com.evlavo.directinsurance;

import android.view.View;
import android.widget.EditText;

import com.evlavo.directinsurance.customViews.CustomEditInput;

/** Signs in the way a user does: intro -> login screen -> code screen -> main screen, on the real views. */
public final class Login {
    private static final int[] BOXES = {R.id.edtOtp1, R.id.edtOtp2, R.id.edtOtp3, R.id.edtOtp4, R.id.edtOtp5};

    private Login() {
    }

    /** From the intro or the login screen: logs in with this plate and phone and returns once the main screen shows. */
    public static void login(AppRule app, String plate, String phone) {
        if (app.nav().getCurrentDestination().getId() == R.id.introFragment) app.tap(R.id.startBtn);
        app.waitForScreen(R.id.enterLoginDataFragment);
        askForCode(app, plate, phone);
        app.waitForScreen(R.id.enterOtpFragment);
        enterCode(app, app.server.lastCode(phone));
        app.waitForScreen(R.id.mainFragment);
    }

    /** On the login screen: types the plate and phone, ticks the terms box and taps the button. */
    public static void askForCode(AppRule app, String plate, String phone) {
        fill(app, plate, phone);
        app.tap(R.id.chkTerms);
        app.tap(R.id.btnActivateUser);
    }

    /** On the login screen: types the plate and the phone into their fields. */
    public static void fill(AppRule app, String plate, String phone) {
        app.type(field(app, R.id.edtCar), plate);
        app.type(field(app, R.id.edtPhone), phone);
    }

    public static EditText field(AppRule app, int id) {
        return AppRule.<CustomEditInput>view(app.screen().getView(), id).getInputField();
    }

    /** On the code screen: types the code one digit per box. */
    public static void enterCode(AppRule app, String code) {
        View screen = app.screen().getView();
        for (int i = 0; i < BOXES.length; i++) app.type(AppRule.view(screen, BOXES[i]), code.substring(i, i + 1));
    }
}
