package e3;

public class AppPaths {
    /**
     * The step numerals for positions 0 to 8.
     */
    public static final String[] b = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
}
