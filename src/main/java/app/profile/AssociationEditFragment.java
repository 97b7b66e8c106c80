/*
 * Add/edit form for one association entry with an association name and a role. Arguments carry an
 * existing entry, which puts the form in edit mode; otherwise a blank entry is created. Saving
 * validates both inputs, copies them into the model, shows a loading overlay and posts an
 * AssociationListing with a one-element list. The fragment listens on EventBus only between
 * onResume and onPause, so the failure or success reply that ends the loading state is received
 * only while it is resumed. hasUnsavedChanges compares the inputs against the model.
 */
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
import app.jobs.events.AssociationsUpdateFailedEvent;
import app.jobs.events.AssociationsUpdateSuccessEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AssociationEditFragment extends ContentFragment implements View.OnClickListener {

    /**
     * Model the inputs edit; validateForm writes accepted field values into it, and
     * hasUnsavedChanges compares the inputs against it.
     */
    private Association association;
    private RelativeLayout loadingView;

    /**
     * Set only when the arguments carried an association; it picks the action bar title and,
     * negated, becomes the add flag of the posted event.
     */
    private boolean isEditMode = false;

    private TextInputEditText associationInput;
    private TextInputEditText roleInput;
    private Button saveButton;

    /**
     * Both fields are checked with no early return, so each empty one gets its own error. Each
     * non-empty field is copied into association even if the other fails: "Red Cross" with an
     * empty role stores the name, flags the role and returns false.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (associationInput.getText().toString().isEmpty()) {
            valid = false;
            associationInput.setError(getString(R.string.profile_basic_required));
        } else {
            association.association = associationInput.getText().toString();
        }

        if (roleInput.getText().toString().isEmpty()) {
            valid = false;
            roleInput.setError(getString(R.string.profile_basic_required));
        } else {
            association.role = roleInput.getText().toString();
        }

        return valid;
    }

    /**
     * Arguments are attached only for a non-null association; null gives a fragment with no
     * arguments, which onCreate treats as add mode.
     */
    public static AssociationEditFragment newInstance(Association association) {
        AssociationEditFragment fragment = new AssociationEditFragment();
        Bundle args = new Bundle();
        if (association != null) {
            args.putParcelable("ASSOCIATION", association);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The host activity must be an OverviewActivity or the cast throws. In add mode both inputs
     * are filled with the empty strings set in onCreate.
     */
    private void populateFields() {
        if (isEditMode) {
            ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.edit_association));
        } else {
            ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.add_association));
        }

        associationInput.setText(association.association);
        roleInput.setText(association.role);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is checked for null first because newInstance attaches no arguments when given
        // null.
        if (getArguments() != null && getArguments().containsKey("ASSOCIATION")) {
            association = getArguments().getParcelable("ASSOCIATION");
            isEditMode = true;
        } else {
            // Empty strings rather than nulls, so an untouched add form compares equal in
            // hasUnsavedChanges and setText shows blank fields.
            association = new Association("", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAssociationAddEditBinding fragmentAssociationAddEditBinding = FragmentAssociationAddEditBinding.inflate(inflater);

        loadingView = fragmentAssociationAddEditBinding.progressContainer;
        associationInput = fragmentAssociationAddEditBinding.associationInput;
        roleInput = fragmentAssociationAddEditBinding.roleInput;
        saveButton = fragmentAssociationAddEditBinding.saveButton;
        // The fragment is the click listener; onClick tells the save button apart by view
        // identity.
        saveButton.setOnClickListener(this);

        return fragmentAssociationAddEditBinding.getRoot();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, which keeps registrations balanced; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (association != null) {
            populateFields();
        }
    }

    // Flags the form once any field differs from the stored association values
    @Override
    public boolean hasUnsavedChanges() {
        // Once changed is true it is returned without rereading the inputs; only a successful save
        // clears it. Example: stored role "Member" and typed "Chair" gives true.
        if (!changed) {
            if (!associationInput.getText().toString().equals(association.association)) {
                changed = true;
                return changed;
            } else if (!roleInput.getText().toString().equals(association.role)) {
                changed = true;
                return changed;
            }
        }
        return changed;
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            if (validateForm()) {
                // validateForm has just copied the inputs into association. Resetting the flag
                // here means hasUnsavedChanges stays false until a field changes again.
                changed = false;
                // The overlay stays up until one of the two event handlers below hides it.
                setLoading(true);
                List<Association> associationList = new ArrayList<>(1);
                associationList.add(association);
                // The flag is true when adding a new association and false when editing an
                // existing one.
                EventBus.getDefault().post(new AssociationListing(associationList, !isEditMode));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssociationsUpdateFailedEvent event) {
        // Marks the form dirty again, since onClick cleared the flag before posting, so the
        // unsaved edits are still reported after a failed save.
        changed = true;
        setLoading(false);
        Toast.makeText(getActivity(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssociationsUpdateSuccessEvent succeededEvent) {
        setLoading(false);
        // Leaves the form through the activity's back handling once the save has succeeded.
        getActivity().onBackPressed();
    }

    private void setLoading(boolean isLoading) {
        // GONE also removes the overlay from layout, not just from view.
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
