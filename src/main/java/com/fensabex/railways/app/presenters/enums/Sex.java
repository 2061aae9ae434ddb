/*
 * Maps sex words to one-letter codes.
 */
package com.fensabex.railways.app.presenters.enums;

public enum Sex {
    M("Male"),
    F("Female");

    private final String sex;

    Sex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Matches "female" in any case to "F"; anything else, including null, returns "M", because
     * equalsIgnoreCase treats a null argument as no match.
     */
    public static String getSexCode(String sex) {
        for (Sex abbrSex : Sex.values()) {
            if (abbrSex.getSex().equalsIgnoreCase(sex)) {
                return abbrSex.name();
            }
        }
        return M.name();
    }
}
