/*
 * Lookup of step numerals by zero-based index; it has nine entries.
 */
package e3;

public class StepNumerals {
    /**
     * The step numerals for positions 0 to 8.
     */
    public static final String[] CHINESE = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
}
