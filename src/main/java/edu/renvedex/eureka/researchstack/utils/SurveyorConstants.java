/*
 * Shared survey constants: reference ids, field type names, option kind codes, question type
 * names, pick modes, the comparison operators and and/or joiners used in conditions, a completion
 * marker and a default hint text.
 */
package edu.renvedex.eureka.researchstack.utils;

public class SurveyorConstants {
    public static final String REFERENCE_ID_SLEEP = "sleep";
    public static final String REFERENCE_ID_MOOD = "mood";

    public static final String TYPE_DATE = "date";
    public static final String TYPE_DATETIME = "datetime";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_INTEGER = "integer";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_LABEL = "label";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_FAX = "fax";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_DROPDOWN = "dropdown";
    public static final String TYPE_EMOJI = "emoji";

    /**
     * Option kinds are int codes, separate from the TYPE_IMAGE and TYPE_EMOJI strings above, so
     * the two sets cannot be compared with each other.
     */
    public static final int OPTION_TYPE_IMAGE = 1;
    public static final int OPTION_TYPE_EMOJI = 2;

    public static final String INSTRUCTION = "INSTRUCTION";

    /**
     * These question type names start with a capital letter, unlike the lower-case field types, so
     * an exact equals match must keep that case.
     */
    public static final String QUESTION_TYPE_SINGLE_CHOICE = "SingleChoice";
    public static final String QUESTION_TYPE_MULTIPLE_CHOICE = "MultipleChoice";
    public static final String QUESTION_TYPE_DATE = "Date";

    public static final String PICK_ONE = "one";
    public static final String PICK_ANY = "any";

    public static final String ANSWER = "answer";
    /**
     * Operators are plain text, so matching must use whole-string equality: "<" is a prefix of
     * "<=", and a prefix test would take one for the other.
     */
    public static final String OPERATOR_EQUAL = "==";
    public static final String OPERATOR_NOT_EQUAL = "!=";
    public static final String OPERATOR_LESS_THAN = "<";
    public static final String OPERATOR_GREATER_THAN = ">";
    public static final String OPERATOR_LESS_THAN_OR_EQUAL_TO = "<=";
    public static final String OPERATOR_GREATER_THAN_OR_EQUAL_TO = ">=";

    public static final String CONDITION_AND = "and";
    public static final String CONDITION_OR = "or";

    public static final String COMPLETED = "completed";

    /**
     * Shown as the placeholder when a question has no answer yet.
     */
    public static final String QUESTION_DEFAULT_HINT = "Tap to answer";

}
