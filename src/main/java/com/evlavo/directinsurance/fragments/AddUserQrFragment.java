/*
 * Scans the camera feed for QR codes and turns a valid one into a new user sent to the view model.
 * On view creation it asks for camera permission where the platform requires it, then starts
 * continuous decoding. Each decoded text is Base64-decoded, XOR-ed with a fixed byte key and
 * parsed from JSON. The first text that yields an object stops the camera, hides the viewfinder
 * and starts registration, whose result shows either a success card or an error dialog. onStop and
 * onStart pause and resume the camera around the fragment's visibility.
 */
package com.evlavo.directinsurance.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.FragmentAddUserQrBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.viewmodels.AddUserQrModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddUserQrFragment extends ParentFragment<FragmentAddUserQrBinding, AddUserQrModel>
        implements View.OnClickListener {

    /**
     * Repeating XOR key: byte i of the decoded payload is combined with key byte i modulo the key
     * length.
     */
    private static final byte[] key = "QR_XOR_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it, so any result
     * reaching that method is treated as the camera answer.
     */
    public static final int REQUEST_CODE = 13;
    private BarcodeView barcodeView;
    /**
     * Created in startScan; getBarcodeObject runs only from the callback registered there, so it
     * is set before use.
     */
    Gson gson;

    public AddUserQrFragment() {
        super(R.layout.fragment_add_user_qr);
    }

    @Override
    public void onClick(View v) {
        Debug.log("Click?");
        // Only the close button is handled; it returns to the main fragment.
        switch (v.getId()) {
            case R.id.close_qr:
                navigate(R.id.mainFragment);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.setListener(this);
        dataBinding.closeQr.setOnClickListener(this);
        barcodeView = dataBinding.viewFinder;
        // Before Android 6.0, camera permission is granted at install, so scanning starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startScan();
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
            } else {
                startScan();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; an empty array or a denial leaves the screen for the main
        // fragment.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            navigate(R.id.mainFragment);
        }
    }

    private void startScan() {
        gson = new Gson();
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));
        // decodeContinuous keeps delivering results, so texts that fail to parse are ignored and
        // scanning goes on until one succeeds.
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                String codeResult = result.getText();
                QrClass qr = getBarcodeObject(codeResult);
                if (qr != null) {
                    // Pausing first stops the camera, so no further frames are decoded while the
                    // registration request runs.
                    barcodeView.pause();
                    dataBinding.viewFinder.setVisibility(View.INVISIBLE);
                    dataBinding.viewFinderOverlay1.setVisibility(View.INVISIBLE);
                    dataBinding.viewFinderOverlay2.setVisibility(View.INVISIBLE);
                    registerUser(qr);
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
        // Applied before resume() opens the camera.
        CameraSettings settings = new CameraSettings();
        settings.setAutoFocusEnabled(true);
        settings.setMeteringEnabled(true);
        settings.setBarcodeSceneModeEnabled(true);
        barcodeView.setCameraSettings(settings);
        barcodeView.resume();
    }

    private void registerUser(QrClass qr) {
        // The plate value fills all four constructor arguments, and the uuid becomes the id.
        UserModel user = new UserModel(qr.plate, qr.plate, qr.plate, qr.plate);
        user.setId(qr.uuid);

        showGlobalLoader(true);
        // The loader stays visible until the observed result arrives.
        viewModel.addUserQR(user).observe(getViewLifecycleOwner(), result -> {
            showGlobalLoader(false);

            if (result.isResponseOk()) {
                dataBinding.successCard.setVisibility(View.VISIBLE);

            } else {
                // Matched against the server's exact error text, and the dialog shows the names
                // read back from the user built above; any other failure is shown as a server
                // error when the network is available, else as a network error.
                if ("This user phone already in use".equals(result.getErrorMsg())) {
                    DialogErrorMessage dialog = new DialogErrorMessage();
                    dialog.createView(getContext(), getString(R.string.user_in_use, user.getfName(), user.getlName()));
                    showGlobalDialog(dialog.getDataBinding());
                } else {
                    // 2. טעינה נכשלה / בעיית תקשורת
                    if (App.self().isNetworkAvailable())
                        showErrorDialog(ErrorType.GeneralServerError, false, null);
                    else
                        showErrorDialog(ErrorType.NetworkError, false, null);

                }
            }
        });

    }

    // QR payload is Base64 text XOR-ed with the key, holding JSON
    private QrClass getBarcodeObject(String escapedString) {
        byte[] byteArray;
        try {
            byteArray = Base64.decode(escapedString, Base64.DEFAULT);
            byte[] plainTextByte = new byte[byteArray.length];
            for (int i = 0; i < byteArray.length; i++) {
                // With a 4-byte key, for example, payload byte 5 is XOR-ed with key byte 1,
                // because 5 % 4 = 1.
                plainTextByte[i] = (byte) (byteArray[i] ^ key[i % key.length]);
            }
            String plainTextString = new String(plainTextByte, StandardCharsets.UTF_8);
            return gson.fromJson(plainTextString, QrClass.class);
        } catch (JsonSyntaxException | IllegalArgumentException e) {
            // Bad Base64 raises IllegalArgumentException and non-JSON text raises
            // JsonSyntaxException; both give null, which the scan callback treats as no match.
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera paused at onStop starts again on return, once the camera is allowed.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the resume in onStart, so the camera is held only while the fragment is
        // visible.
        barcodeView.pause();
    }

    /**
     * Gson fills the fields by JSON key, "user" into plate and "password" into uuid; a missing key
     * leaves its field null.
     */
    private static class QrClass {
        @SerializedName("user")
        String plate;
        @SerializedName("password")
        String uuid;
    }

}
