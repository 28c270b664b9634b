/*
 * Hosts the app's navigation graph and layers app-wide UI over it: a side drawer, one global
 * dialog container driven by data-binding flags, and a repeating insurance-status check. onCreate
 * wires the view model, binding and NavController, starts Countly and requests the Firebase push
 * token, which is passed on to push-server device registration. Back presses, resume reloads and
 * agreement dialogs are routed to the first child fragment of the nav host, cast to
 * ParentFragment. Three binding flags (dialog enabled, cancelable, auto-close) are read and
 * written by the show and dismiss methods, back handling and the navigation listener. Insurance
 * checks reschedule themselves on the root view every 30 seconds until stopInsuranceChecks runs,
 * which onPause calls.
 */
package com.evlavo.directinsurance;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evlavo.directinsurance.customViews.CustomDrawer;
import com.evlavo.directinsurance.databinding.ActivityMainBinding;
import com.evlavo.directinsurance.fragments.ParentFragment;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.PushRepo;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.LocaleUtil;
import com.evlavo.directinsurance.viewmodels.ActivityViewModel;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

public class MainActivity extends AppCompatActivity {
	private ActivityViewModel viewModel;
	private ActivityMainBinding dataBinding;
	/**
	 * Interval in milliseconds for the periodic insurance check and for
	 * checkIfInsuranceIsOnWithDelay: 30 * 1000 = 30000 ms.
	 */
	private int DELAY_TIME_INS_CHECK = 30 * 1000;
	public NavController navController;

	/**
	 * Screen name logged as closed on the next destination change, then cleared, so each name set
	 * here is closed at most once.
	 */
	private String fragmentName;

	public void setFragmentName(String name) {
		fragmentName = name;
	}

	/**
	 * Runs on every navigation. A dialog marked with markDialogAutoClose(false) survives it,
	 * because dismissal happens only when the auto-close flag is on.
	 */
	private final NavController.OnDestinationChangedListener dismissDialogListener = (controller, destination, arguments) -> {
		if (fragmentName != null) {
			App.self().getAnalytics().logWindowClose(fragmentName);
		}
		fragmentName = null;
		if (dataBinding.getAutoCloseDialog()) {
			dismissGlobalDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = ViewModelProviders.of(this).get(ActivityViewModel.class);
		dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

		navController = Navigation.findNavController(this, R.id.hostFragment);
		// Removing before adding keeps the listener registered once even if the controller already
		// held it.
		navController.removeOnDestinationChangedListener(dismissDialogListener);
		navController.addOnDestinationChangedListener(dismissDialogListener);
		initCountly();
		/* Fetch the push token, and register the device on the push server */
		getPushToken();
	}

    public void downloadMessages(){
        viewModel.downloadMessages();
    }

	/**
	 * The token listener is observed before Firebase is asked for a token; a successful result
	 * goes to PushRepo, and every token the listener emits registers this device id. A failed task
	 * is ignored.
	 */
	private void getPushToken() {
		PushRepo pushRepo = App.self().repositories().getPushRepo();
		pushRepo.getPushTokenListener().observe(this, token -> {
			pushRepo.registerDeviceOnPushServer(App.self().deviceId());
		});
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				pushRepo.setPushToken(task.getResult());
			}
		});
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleUtil.setForceLocale(newBase));
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only below API 24 (N) is the forced locale reapplied to this activity after a
		// configuration change.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			LocaleUtil.setForceLocale(this);
		}
	}

	public LiveData<AppUsersResponseModel> checkConnectErrorStatus() {
		return dataBinding.drawer.checkConnectError();
	}

	/**
	 * Fills the drawer from the vehicle, then keeps the QR scanner row and its label in step with
	 * two view-model LiveData sources for as long as this activity is alive.
	 */
	public void setDrawerData(VehicleModel data) {
        dataBinding.drawer.initDrawerData(data);
        getViewModel().isMainDriver().observe(this, mainDriver->{
            Debug.log("alex123", "hasConnect = " + data.hasConnect());
            boolean isMainDriver = mainDriver == null ? false : mainDriver;
            // Null counts as false; e.g. a main driver whose vehicle has hasConnect() false still
            // gets the row hidden.
            dataBinding.drawer.findViewById(R.id.qr_scanner).setVisibility(isMainDriver && data.hasConnect() ? View.VISIBLE : View.GONE);
        });
        getViewModel().isConnectedToConnectit().observe(this, connected -> {
            Debug.error("Alex123", "isconnectedtoconnectit="+connected);
            boolean isConnected = connected == null ? false : connected;
            // Writes the connection state into the vehicle object passed in, so the caller's model
            // changes along with the label.
            data.setConnectUserActive(isConnected);
            ((TextView)dataBinding.drawer.findViewById(R.id.qr_scanner_text)).setText(isConnected ? R.string.connectit_disconnect : R.string.connectit_connect);
        });
    }

	public void markInsurance(boolean active) {
		dataBinding.drawer.markInsuranceActive(active);
	}

	public boolean isInsuranceActiveInDrawer() {
		return dataBinding.drawer.isInsuranceActive();
	}

	/**
	 * SHOW_FORCED keeps the keyboard open until it is explicitly hidden, such as by
	 * hideInputMethod.
	 */
	public void showInputMethod(View viewToGetFocus) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(viewToGetFocus, InputMethodManager.SHOW_FORCED);
	}

	public void updateDrawerDebugMode() {
		dataBinding.drawer.updateDebugMode();
	}

	public void toggleDrawer() {
		dataBinding.drawer.toggleDrawer(dataBinding);
	}

	public void hideInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the root view's window token, so the keyboard hides whichever view has focus.
		imm.hideSoftInputFromWindow(dataBinding.getRoot().getWindowToken(), 0);
	}

	/**
	 * Back is consumed in priority order: open drawer, then shown dialog, then the nav host's
	 * current child, and only if that child returns false does default back navigation run.
	 */
	@Override
	public void onBackPressed() {
		if (dataBinding.drawer.isDrawerOpen()) {
			toggleDrawer();
		} else if (dataBinding.getDialogEnabled()) {
			// A non-cancelable dialog swallows back entirely; a cancelable one still stays up if
			// auto-close is off, since dismissGlobalDialog checks that flag.
			if (dataBinding.getDialogCancelable()) {
				dismissGlobalDialog();
			}
		} else {
			// Let the current child of the nav host handle the back press first
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hostFragment);
			@Nullable ParentFragment child = (fragment != null ?
					((ParentFragment) fragment.getChildFragmentManager().getFragments().get(0)) : null);
			if (child == null) {
				super.onBackPressed();
			} else if (!child.onBackPressed()) {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onPause() {
		// Clears the foreground flag and cancels the queued periodic check; onResume restarts
		// both.
		App.self().isInForeground = false;
		stopInsuranceChecks();
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Countly.sharedInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		Countly.sharedInstance().onStop();
		super.onStop();
	}

	private void initCountly() {
		// Countly is initialized in onCreate with the app's device id and crash reporting enabled;
		// onStart and onStop report the session.
		CountlyConfig config = new CountlyConfig(App.self().getApplicationContext(), getString(R.string.countly_api), "https://analytics.vendor.example");
		config.setDeviceId(App.self().getMyDeviceId());
		config.enableCrashReporting();
		Countly.sharedInstance().init(config);
	}


	/**
	 * Order: restart insurance checks, run the stored on-resume command, send an invalid selected
	 * account to the splash screen, then force the current child fragment to reload.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		App.self().isInForeground = true;
		checkIfInsuranceIsOn();
		// The command is not cleared here, so it runs on every resume until a dialog show or
		// dismiss resets it or another is set.
		if (onResumeExtraCommand != null)
			onResumeExtraCommand.run();

		if (!viewModel.isSelectedAccountValid(navController))
			navController.navigate(R.id.action_global_splashFragment);

		reloadData();
	}

	/**
	 * Does nothing when the host fragment is not found.
	 */
	private void reloadData() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hostFragment);
		@Nullable ParentFragment child = (fragment != null ?
				((ParentFragment) fragment.getChildFragmentManager().getFragments().get(0)) : null);

		if (child == null)
			return;

		child.loadDataForce();
	}

	/**
	 * Set by stopInsuranceChecks and cleared at the start of every check; the repo completion
	 * callback reads it to decide whether to schedule the next run.
	 */
	boolean stopInsuranceChecks = false;

	public void stopInsuranceChecks() {
		stopInsuranceChecks = true;
		// Clearing checkInProgress makes the next check pass true as the repo's last argument.
		dataBinding.getRoot().removeCallbacks(pendingInsuranceCheck);
		checkInProgress = false;
	}

	/**
	 * Returns an empty MediatorLiveData at once; 30 s later a new check starts and each value it
	 * emits is reposted. stopInsuranceChecks removes only pendingInsuranceCheck, not this delayed
	 * runnable.
	 */
	public LiveData<Boolean> checkIfInsuranceIsOnWithDelay() {

		MediatorLiveData<Boolean> data = new MediatorLiveData<>();
		dataBinding.getRoot().postDelayed(() -> {
			data.addSource(checkIfInsuranceIsOn(), data::postValue);
		}, DELAY_TIME_INS_CHECK);
		return data;
	}

	/**
	 * Its negation is the repo's last argument: direct calls made while a chain runs pass false,
	 * while scheduled runs and the first call after a stop pass true.
	 */
	boolean checkInProgress = false;

	Runnable pendingInsuranceCheck = () -> {
		checkInProgress = false;
		checkIfInsuranceIsOn();
	};

	/**
	 * With no active accounts it returns LiveData already holding false and schedules nothing.
	 * Otherwise the repo's completion callback removes any queued run and posts one 30 s later, so
	 * at most one is pending.
	 */
	public LiveData<Boolean> checkIfInsuranceIsOn() {
		// Any call re-enables rescheduling, even after onPause stopped it.
		stopInsuranceChecks = false;
		Debug.debug(this.getClass().getSimpleName(), "sam :: checkIfInsuranceIsOn()");
		MutableLiveData<Boolean> policyAvailable = new MutableLiveData<>();
		ActivationRepo repo = App.self().repositories().getActivationRepo();
		if (repo.getActiveAccounts() == null || repo.getActiveAccounts().isEmpty()) {
			Debug.log(this.getClass().getSimpleName(), "***** No Users Found!!! ******");
			policyAvailable.setValue(false);
		} else {
			LiveData<Boolean> checkResult = repo.checkDriverIdentification(App.self().getMyDeviceId(), repo.getActiveAccounts(), () -> {
				// Schedule the next periodic check unless checks were stopped
				if (!stopInsuranceChecks) {
					dataBinding.getRoot().removeCallbacks(pendingInsuranceCheck);
					dataBinding.getRoot().postDelayed(pendingInsuranceCheck, DELAY_TIME_INS_CHECK);
				}
			}, !checkInProgress);
			checkInProgress = true;
			return checkResult;
		}
		return policyAvailable;
	}

	/**
	 * Ignored when no dialog is shown, so the next show sets its own value.
	 */
	public void updateCancelable(boolean cancelable) {
		if (dataBinding.getDialogEnabled()) {
			dataBinding.setDialogCancelable(cancelable);
		}
	}

	public void markDialogAutoClose(boolean autoClose) {
		dataBinding.setAutoCloseDialog(autoClose);
	}

	public <T extends ViewDataBinding> void showGlobalDialog(T binding) {
		// Runs on the dialog container's message queue. A visible dialog is dismissed first (even
		// with its auto-close off) and the show is posted again rather than swapping views in place.
		dataBinding.globalDialog.post(() -> {
			if (dataBinding.drawer.isDrawerOpen())
				dataBinding.drawer.closeDrawer(null);

			if (dataBinding.getDialogEnabled()) {
				// Forcing auto-close lets dismissGlobalDialog proceed; its posted removal runs
				// before the reposted show because both queue on the same view in order, so the
				// new view lands in an empty container.
				dataBinding.setAutoCloseDialog(true);
				dismissGlobalDialog();
				showGlobalDialog(binding);
			} else {
				// Dialogs from this overload start non-cancelable; updateCancelable can relax that
				// afterwards.
				dataBinding.setDialogCancelable(false);
				dataBinding.setDialogEnabled(true);
				dataBinding.setAutoCloseDialog(true);
				dataBinding.globalDialog.removeAllViews();
				dataBinding.globalDialog.addView(binding.getRoot());
			}
		});
	}

	/**
	 * Action run in onResume; the two-argument show and both dismiss methods reset it to null.
	 */
	Runnable onResumeExtraCommand = null;

	/**
	 * Applies at once instead of posting, replacing whatever the container holds.
	 */
	public <T extends ViewDataBinding> void showGlobalDialog(T binding, boolean cancelable) {
		if (dataBinding.drawer.isDrawerOpen()) {
			dataBinding.drawer.closeDrawer(null);
		}
		dataBinding.setDialogCancelable(cancelable);
		dataBinding.setAutoCloseDialog(true);
		dataBinding.setDialogEnabled(true);
		onResumeExtraCommand = null;
		dataBinding.globalDialog.removeAllViews();
		dataBinding.globalDialog.addView(binding.getRoot());
	}

	public void setOnResumeCommand(Runnable commandToRunOnResume) {
		onResumeExtraCommand = commandToRunOnResume;
	}

	/**
	 * The nested show posts its own work, so the view is added in a later message while the 250 ms
	 * fade-in is already running on the container.
	 */
	public void showGlobalDialogWithAlpha(ViewDataBinding binding) {
		dataBinding.globalDialog.post(() -> {
			dataBinding.globalDialog.setAlpha(0);
			showGlobalDialog(binding);
			dataBinding.globalDialog.animate().alpha(1).setDuration(250).start();
		});
	}

	/**
	 * Flags are reset before the enabled check, even with nothing shown. Views are removed and the
	 * dialog disabled only when the 250 ms fade ends; unlike dismissGlobalDialog this ignores
	 * auto-close and leaves the keyboard alone.
	 */
	public void dismissGlobalDialogWithAlpha() {
		dataBinding.globalDialog.post(() -> {
			onResumeExtraCommand = null;
			dataBinding.setAutoCloseDialog(true);
			dataBinding.setDialogCancelable(true);
			if (!dataBinding.getDialogEnabled())
				return;

			final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setDuration(250);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					dataBinding.globalDialog.removeAllViews();
					dataBinding.setDialogEnabled(false);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});

			dataBinding.globalDialog.startAnimation(animation);
		});

	}

	/**
	 * Does nothing while auto-close is off; otherwise the removal is posted, so it runs after any
	 * show already queued on the container.
	 */
	public void dismissGlobalDialog() {
		if (!dataBinding.getAutoCloseDialog())
			return;

		dataBinding.globalDialog.post(() -> {
			onResumeExtraCommand = null;
			hideInputMethod();
			dataBinding.setAutoCloseDialog(true);
			dataBinding.setDialogCancelable(true);
			if (!dataBinding.getDialogEnabled())
				return;

			dataBinding.globalDialog.removeAllViews();
			dataBinding.setDialogEnabled(false);
		});
	}

	/**
	 * Returns null if called before onCreate sets the binding.
	 */
	public CustomDrawer getDrawer() {
		if (dataBinding == null)
			return null;
		return dataBinding.drawer;
	}

	public ActivityViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Asks the nav host's current child to show the Takanon agreement dialog; showTerms does the
	 * same with Terms.
	 */
	public void showTakanon() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hostFragment);
		@Nullable ParentFragment child = (fragment != null ?
				((ParentFragment) fragment.getChildFragmentManager().getFragments().get(0)) : null);
		child.markShowSpecialAggremntDialog(ParentFragment.SpecialAggremntType.Takanon);
	}

	public void showTerms() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hostFragment);
		@Nullable ParentFragment child = (fragment != null ?
				((ParentFragment) fragment.getChildFragmentManager().getFragments().get(0)) : null);
		child.markShowSpecialAggremntDialog(ParentFragment.SpecialAggremntType.Terms);
	}
}
