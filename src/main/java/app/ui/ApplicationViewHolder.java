/*
 * Fills a card in the user's list of job applications from an Enquiry and routes taps on it to an
 * adapter listener. bind maps the status title to a display label, writes company, title,
 * category, dates and salary with bold labels, sets the online or offline badge and the assessment
 * row, then colours the status. bind must run before any click, because onClick uses the listener,
 * listing id and assessment URL that bind stores. A tap on the card reports the listing id, and a
 * tap on the assessment text reports the assessment URL only while that text reads as the
 * take-assessment prompt.
 */
package app.ui;

import africa.roam.jobs.model.Enquiry;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ApplicationStatus;
import app.helpers.ExperienceLevel;
import app.listings.adapters.EnquiryAdapter;

import com.jobberman.R;

public class ApplicationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView jobTitleView;
    private final TextView postedDateView;
    private final TextView applicationDateView;
    private final TextView salaryView;
    private final TextView statusView;
    private final TextView onlineStatusView;
    private final TextView companyNameView;
    private final TextView descriptionView;
    private final TextView assessmentView;
    private final View     assessmentParentView;
    private EnquiryAdapter.OnEnquiryActionListener callback;
    private final CardView cardView;
    /**
     * Set by bind and passed to the listener when the card is tapped.
     */
    private String listingId;
    /**
     * Assigned only in the pending-assessment branch of bind.
     */
    private String assessmentUrl;
    /**
     * Display label produced by translateStatus, also used to pick the status colour.
     */
    private String statusText;

    public ApplicationViewHolder(final View view) {
        super(view);
        this.companyNameView = view.findViewById(R.id.application_view_company_name);
        this.postedDateView = view.findViewById(R.id.application_view_posted_date);
        this.applicationDateView = view.findViewById(R.id.application_view_application_date);
        this.jobTitleView = view.findViewById(R.id.application_view_job_title);
        this.descriptionView = view.findViewById(R.id.application_view_job_description);
        this.salaryView = view.findViewById(R.id.application_view_salary_expectation);
        this.statusView = view.findViewById(R.id.application_view_status);
        this.onlineStatusView = view.findViewById(R.id.application_view_online_status_text);
        this.assessmentView = view.findViewById(R.id.application_view_assessment);
        this.assessmentParentView = view.findViewById(R.id.application_view_assessment_parent);
        this.cardView = view.findViewById(R.id.application_card_view);

        cardView.setOnClickListener(this);
        assessmentView.setOnClickListener(this);
    }

    /**
     * Joins label and value with four spaces, puts the currency code and a space before the value
     * when one is given, and bolds only the label's characters. Example: label "Salary", prefix
     * "NGN" and value "50000" give "Salary    NGN 50000", with characters 0 to 5 bold.
     */
    private void bindBoldLabel(final String label, final String currencyPrefix, final String value, TextView targetView) {
        final String newValue;
        // The two date rows pass a null prefix, so they get no currency part.
        if (currencyPrefix == null) {
            newValue = label + "    " + value;
        } else {
            newValue = label + "    " + currencyPrefix + " " + value;
        }
        SpannableString spannableString = new SpannableString(newValue);
        // The span ends at label.length(), so the spacing, currency and value keep normal weight.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setText(spannableString);
    }

    /**
     * Compares the raw title against localized strings, so the mapping follows the device
     * language. The all-applicants title becomes received, the not-suitable title becomes
     * unsuccessful, and any other title passes through unchanged. A null title throws here,
     * because equals is called on it.
     */
    private String translateStatus(final Context context, final String inputTitle) {
        String statusTitle = inputTitle;
        if (statusTitle.equals(context.getString(R.string.all_applicants))) {
            statusTitle = context.getString(R.string.received);
        } else if (statusTitle.equals(context.getString(R.string.not_suitable))) {
            statusTitle = context.getString(R.string.unsuccessful);
        }
        return statusTitle;
    }

    public void bind(@NonNull final Enquiry item, EnquiryAdapter.OnEnquiryActionListener callback) {
        // The status is translated first because the colour lookup at the end of bind is keyed by
        // the translated label.
        statusText = translateStatus(itemView.getContext(), item.getEnquiryStatusTitle());
        listingId = item.getListingId();

        companyNameView.setText(item.getAdvertiserTitle().trim());
        jobTitleView.setText(item.getJobTitle());
        descriptionView.setText(String.format("(%s)", item.getListingCategory()));
        bindBoldLabel(itemView.getContext().getString(R.string.posted_on), null, item.getPostedAt(), postedDateView);
        bindBoldLabel(itemView.getContext().getString(R.string.application_date), null, item.getCreatedAt(), applicationDateView);
        bindBoldLabel(itemView.getContext().getString(R.string.salary_expectations), item.getSalaryCurrency(), item.getSalaryExpectation(), salaryView);
        statusView.setText(statusText);

        // Both branches set background, text and colour together, so a recycled row never keeps
        // the other state's look.
        if (item.isOnline()) {
            onlineStatusView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_online_border_round_corners));
            onlineStatusView.setText(itemView.getContext().getString(R.string.online));
            setTextColorRes(onlineStatusView, R.color.online_green);
        } else {
            onlineStatusView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_offline_border_round_corners));
            onlineStatusView.setText(itemView.getContext().getString(R.string.offline));
            setTextColorRes(onlineStatusView, R.color.profile_delete_red);
        }

        // A colour is chosen only for non-empty grades; a null or empty grade keeps the colour
        // from the row's previous use.
        if(!TextUtils.isEmpty(item.getAssessmentTextGrade())) {
            ExperienceLevel experienceLevel = ExperienceLevel.fromLabel(item.getAssessmentTextGrade());
            assessmentView.setTextColor(this.itemView.getResources().getColor(experienceLevel.getColorRes()));
        }
        // There are three cases. The pending label turns the row into a take-assessment prompt and
        // stores the URL. A null grade hides the row. Any other grade, an empty one included, is
        // shown as text.
        if (item.getAssessmentTextGrade()  != null &&
                item.getAssessmentTextGrade().equals(itemView.getContext().getString(R.string.pending))) {
            assessmentView.setText(R.string.take_assessment);
            assessmentUrl = item.getAssessmentUrl();
            assessmentParentView.setVisibility(View.VISIBLE);
        } else if (item.getAssessmentTextGrade() == null) {
            assessmentParentView.setVisibility(View.GONE);
        } else {
            assessmentView.setText(item.getAssessmentTextGrade());
            assessmentParentView.setVisibility(View.VISIBLE);
        }

        // The status colour comes from the ApplicationStatus matched by the translated label.
        final ApplicationStatus applicationStatus = ApplicationStatus
                .valueOf(String.valueOf(ApplicationStatus.fromLabel(statusText)));
        setTextColorRes(statusView, applicationStatus.getColorRes());
        // Replaced on every bind, so a recycled row reports to the listener it was bound with
        // last.
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A card tap passes the stored listing id to the listener's onPhoneClicked.
        if (v == cardView) {
            callback.onPhoneClicked(listingId);
        } else if (v == assessmentView &&
                assessmentView.getText().equals(v.getContext().getString(R.string.take_assessment))) {
            // A pending grade without a URL leaves the tap without effect.
            if (assessmentUrl != null) {
                callback.onEmailClicked(assessmentUrl);
            }
        }
    }

    /**
     * Resolves the colour resource through the row's own context.
     */
    private void setTextColorRes(TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }
}
