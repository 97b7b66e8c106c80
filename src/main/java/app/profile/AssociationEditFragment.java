package app.profile;

import africa.roam.jobs.model.profile.Association;
import africa.roam.jobs.ui.OverviewActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding.FragmentAssociationAddEditBinding;
import app.jobs.events.AssociationListing;
import app.jobs.events.SaveFailedEvent;
import app.jobs.events.SaveSucceededEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

import gf.EventBus;
import gf.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Form for one association entry. A save is posted as a one-item list, and the screen leaves only
 * after a success event.
 */
public class AssociationEditFragment extends ContentFragment implements View.OnClickListener {

    private Association association;
    private RelativeLayout loadingView;

    private boolean isEditMode = false;

    private TextInputEditText associationInput;
    private TextInputEditText roleInput;
    private Button saveButton;

    /**
     * Both fields are checked on every call, so each empty field shows its own error. Each field
     * that passes is copied into association at once, so a failure can still leave the other field
     * written.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (associationInput.getText().toString().isEmpty()) {
            valid = false;
            associationInput.setError(c1(R.string.profile_basic_required));
        } else {
            association.association = associationInput.getText().toString();
        }

        if (roleInput.getText().toString().isEmpty()) {
            valid = false;
            roleInput.setError(c1(R.string.profile_basic_required));
        } else {
            association.role = roleInput.getText().toString();
        }

        return valid;
    }

    public static AssociationEditFragment newInstance(Association association) {
        AssociationEditFragment fragment = new AssociationEditFragment();
        Bundle args = new Bundle();
        // When association is null, no arguments are attached. B1 then creates a blank entry.
        if (association != null) {
            args.putParcelable("ASSOCIATION", association);
            fragment.L2(args);
        }
        return fragment;
    }

    private void populateFields() {
        if (isEditMode) {
            ((OverviewActivity) C2()).setActionBarTitle(c1(R.string.edit_association));
        } else {
            ((OverviewActivity) C2()).setActionBarTitle(c1(R.string.add_association));
        }

        associationInput.setText(association.association);
        roleInput.setText(association.role);

    }

    @Override
    public void B1(Bundle savedInstanceState) {
        super.B1(savedInstanceState);
        // y0() is checked for null first because newInstance attaches no arguments when given
        // null.
        if (y0() != null && y0().containsKey("ASSOCIATION")) {
            association = y0().getParcelable("ASSOCIATION");
            isEditMode = true;
        } else {
            // After this, association is never null and isEditMode stays false.
            association = new Association("", "");
        }
    }

    @Override
    public View F1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAssociationAddEditBinding fragmentAssociationAddEditBinding = FragmentAssociationAddEditBinding.inflate(inflater);

        loadingView = fragmentAssociationAddEditBinding.progressContainer;
        associationInput = fragmentAssociationAddEditBinding.associationInput;
        roleInput = fragmentAssociationAddEditBinding.roleInput;
        saveButton = fragmentAssociationAddEditBinding.saveButton;
        saveButton.setOnClickListener(this);

        return fragmentAssociationAddEditBinding.B();

    }

    @Override
    public void R1() {
        super.R1();
        EventBus.c().t(this);
    }

    @Override
    public void W1() {
        super.W1();
        EventBus.c().q(this);
    }

    @Override
    public void a2(View view, Bundle savedInstanceState) {
        super.a2(view, savedInstanceState);

        // Always true once B1 has run, so the title and fields are set in both modes.
        if (association != null) {
            populateFields();
        }
    }

    // Flags the form once any field differs from the stored association values
    @Override
    public boolean isSignedIn() {
        if (!signedIn) {
            if (!associationInput.getText().toString().equals(association.association)) {
                signedIn = true;
                return signedIn;
            } else if (!roleInput.getText().toString().equals(association.role)) {
                signedIn = true;
                return signedIn;
            }
        }
        return signedIn;
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            if (validateForm()) {
                // validateForm has just copied the inputs into association. Resetting the flag
                // here means isSignedIn stays false until a field changes again.
                signedIn = false;
                setLoading(true);
                List<Association> associationList = new ArrayList<>(1);
                associationList.add(association);
                // The second argument is true when adding an entry and false when editing one.
                EventBus.c().l(new AssociationListing(associationList, !isEditMode));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveFailedEvent event) {
        setLoading(false);
        // The screen stays open on failure, so the entered values are kept for another try.
        Toast.makeText(t0(), c1(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveSucceededEvent succeededEvent) {
        setLoading(false);
        // The screen is left only when this event arrives.
        t0().onBackPressed();
    }

    private void setLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
