/*
 * Renders the skills section of the profile form: existing skills as removable chips in a flow
 * layout, a text field with an add button for new ones, and the section's completion weight. Each
 * bind call resets the input and the chips, and it enables or disables adding based on a cap of 10
 * skills. Taps on a chip's delete area and on the add button go to the listener stored by bind, so
 * bind must run before either is used. After a submit, the input stays disabled until the next
 * bind.
 */
package app.ui;

import africa.roam.jobs.model.profile.Skill;
import africa.roam.jobs.ui.view.FlowLayout;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CompletionWeightBinder;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter.ProfileSectionListener;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

public class SkillViewHolder extends RecyclerView.ViewHolder {

    private final FlowLayout layout;
    private final EditText input;
    private final TextView hint;
    private final Button addButton;
    private ProfileSectionListener listener;
    private final View weightLayout;
    private final TextView weightValue;

    public SkillViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.pl_job_skills_layout_flow_layout);
        input = itemView.findViewById(R.id.pl_job_skills_layout_edittext);
        hint = itemView.findViewById(R.id.pl_job_skills_layout_edittext_hint);
        addButton = itemView.findViewById(R.id.pl_job_skills_layout_button_add);

        weightLayout = itemView.findViewById(R.id.profile_completion_weight_layout);
        weightValue = itemView.findViewById(R.id.weight_value);
    }

    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        List<Skill> skills = viewModel.getProfile().skills;

        // Reset input and setup listener
        input.setText("");
        addButton.setOnClickListener(this::onAddClicked);

        // Open state is default
        setAddVisible(false);

        // Reset the flow layout
        layout.removeAllViews();

        this.listener = listener;

        // With 10 or more skills, the field and the add button are both disabled and the hint
        // turns red, asking the user to remove a skill. A null list counts as being below the cap.
        if (skills != null && skills.size() >= 10) {
            input.setEnabled(false);
            addButton.setEnabled(false);
            hint.setText(itemView.getContext().getString(R.string.job_skills_remove_hint));
            hint.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.profile_delete_red));
        } else {
            input.setEnabled(true);
            addButton.setEnabled(true);
            hint.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.grey_500));

            // Hint text
            try {
                String hintStr = itemView.getContext()
                        .getString(R.string.job_skills_enter_hint, 10);
                String numStr = Integer.toString(10);
                // The hint is formatted with 10, and the same digits are searched for so that only
                // the number gets the accent colour and bold style. If the text lacks "10",
                // indexOf gives -1, setSpan throws IndexOutOfBoundsException, and the catch leaves
                // the hint with its previous text.
                int start = hintStr.indexOf(numStr);
                int end = start + numStr.length();

                final SpannableString str = new SpannableString(hintStr);

                str.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(itemView.getContext(),
                                        R.color.colorAccent)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                str.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                hint.setText(str);
            } catch (IndexOutOfBoundsException ies) {
                // Don't change it
            }
        }

        // Populate skills
        if (skills != null && !skills.isEmpty()) {
            for (Skill skill : skills) {
                // Each chip is inflated without a parent. Its delete area carries the skill id as
                // its tag, so the shared click handler knows which skill to remove.
                View computedSkill =
                        View.inflate(
                                itemView.getContext(),
                                R.layout.flow_item_skill,
                                null);

                // Set skill name
                ((TextView) computedSkill
                        .findViewById(R.id.flow_item_skill_text))
                        .setText(skill.title);

                // Set up delete
                RelativeLayout delete =
                        computedSkill
                                .findViewById(R.id.flow_item_skill_delete);
                // Store  skill id in tag
                delete.setTag(skill.id);
                delete.setOnClickListener(this::removeSkill);

                // Add skill
                final LinearLayout skillLayout = computedSkill
                        .findViewById(R.id.flow_item_skill_container);

                // Chip spacing comes from the flow layout's horizontal spacing, applied through
                // the params of the chip's inner container.
                final FlowLayout.FlowLayoutParams layoutParams
                        = new FlowLayout.FlowLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        layout.getHorizontalSpacing());

                skillLayout.setLayoutParams(layoutParams);

                layout.addView(computedSkill);
            }
        }

        CompletionWeightBinder.bindCompletionWeight(weightLayout, weightValue, viewModel.getCompletionWeight("__relation_exists.skills"));
    }

    /**
     * Here v is the delete area, so its tag is the skill id. The cross is swapped for a progress
     * indicator while the listener handles removal, and the next bind rebuilds the chips.
     */
    private void removeSkill(View v) {
        v.findViewById(R.id.flow_item_skill_delete_progress)
                .setVisibility(View.VISIBLE);
        v.findViewById(R.id.flow_item_skill_delete_cross)
                .setVisibility(View.GONE);

        listener.onSectionSelected((Integer) v.getTag());
    }

    private void onAddClicked(View v) {
        submitSkills();
    }

    /**
     * Splits the trimmed input on commas and makes a Skill with id -1 for each non-blank piece.
     * For " java, ,kotlin " the pieces are "java", " " and "kotlin", which gives two skills. Blank
     * input, or input like ",," that splits into no pieces, only clears the field.
     */
    private void submitSkills() {
        String value = input.getText().toString().trim();

        if (TextUtils.isEmpty(value)) {
            input.setText("");
            return;
        }

        String[] parts = value.split(",");
        List<Skill> list = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part.trim())) {
                list.add(new Skill(-1, part.trim()));
            }
        }

        if (list.isEmpty()) {
            input.setText("");
            return;
        }

        // After the list is handed on, the field is disabled and the add button hidden. The typed
        // text stays in place until bind clears it.
        listener.onEditSkills(list);
        input.setEnabled(false);
        // Close state
        setAddVisible(true);
    }

    /**
     * Passing true hides the button but keeps its space (INVISIBLE), and passing false shows it.
     */
    private void setAddVisible(boolean closed) {
        addButton.setVisibility(closed ? View.INVISIBLE : View.VISIBLE);
    }

}
