/*
 * Pairs the answer and question string resources of each FAQ entry; values() returns them in
 * declaration order, one to seven.
 */
package app.helpers;

import com.jobberman.R;

public enum FaqQuestion {
    FAQ_QUESTION_1(R.string.faq_answer_one, R.string.faq_question_one),
    FAQ_QUESTION_2(R.string.faq_answer_two, R.string.faq_question_two),
    FAQ_QUESTION_3(R.string.faq_answer_three, R.string.faq_question_three),
    FAQ_QUESTION_4(R.string.faq_answer_four, R.string.faq_question_four),
    FAQ_QUESTION_5(R.string.faq_answer_five, R.string.faq_question_five),
    FAQ_QUESTION_6(R.string.faq_answer_six, R.string.faq_question_six),
    FAQ_QUESTION_7(R.string.faq_answer_seven, R.string.faq_question_seven);

    private final int answerRes;
    private final int questionRes;

    /**
     * The answer resource comes first, matching the order of the arguments in each constant above.
     */
    FaqQuestion(int answerRes, int questionRes) {
        this.answerRes = answerRes;
        this.questionRes = questionRes;
    }

    public int getAnswerRes() {
        return answerRes;
    }

    public int getQuestionRes() {
        return questionRes;
    }
}
