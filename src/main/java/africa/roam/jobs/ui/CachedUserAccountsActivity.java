/*
 * Lists cached user accounts and switches to the one the user picks, or opens login to add
 * another. Picking an account hands its user to AccountSession and saves its user, password,
 * social provider, token and domain to JobsState. The app is then restarted from its launch
 * intent, whether or not those calls succeeded.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.CachedUserAccount;
import app.listings.adapters.AccountSwitchAdapter;
import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.api2.UserAccountStore;
import app.binding.ActivityCachedUserAccountsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.jobberman.R;

import javax.inject.Inject;

public class CachedUserAccountsActivity extends BaseActivity implements AccountSwitchAdapter.OnAccountSelectedListener {

    @Inject
    UserAccountStore cachedAccountStore;

    @Inject
    JobsState userRepository;

    @Inject
    AnalyticsTracker screenTracker;

    @Inject
    AccountSession profileRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectCachedUserAccounts(this);

        ActivityCachedUserAccountsBinding binding = ActivityCachedUserAccountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter gets the cached accounts and JobsState's total count. A selection comes back
        // through onAccountSelected, because this activity is the listener.
        AccountSwitchAdapter adapter = new AccountSwitchAdapter(this, cachedAccountStore.getAccounts(), userRepository.getTotalCount());
        binding.accountsList.setAdapter(adapter);

        binding.addAccountButton.setOnClickListener(this::openLogin);
    }

    @Override
    public void onAccountSelected(CachedUserAccount accountCacheModel) {
        // A NullPointerException from any step shows a generic error toast instead of crashing;
        // calls made before the failing one have already run.
        try {
            userRepository.isSignedIn();
            profileRepository.refresh();
            profileRepository.setUser(accountCacheModel.getUser());
            userRepository.saveUser(accountCacheModel.getUser(),
                    accountCacheModel.getPassword(),
                    accountCacheModel.getSocialProvider(),
                    accountCacheModel.getSocialToken(),
                    accountCacheModel.getDomain());
        } catch (NullPointerException e) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
        } finally {
            // Runs after success and after a caught error alike. It closes every activity in this
            // task and relaunches the app's launcher entry, so the whole UI is rebuilt for the
            // chosen account.
            finishAffinity();
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void openLogin(View view) {
        // Passes true to LoginActivity's add-account intent; this screen stays in the back stack.
        startActivity(LoginActivity.createAddAccountIntent(this, true));
    }

    @Override
    void trackScreen() {
        screenTracker.trackScreen(getClass().getSimpleName());
    }
}
