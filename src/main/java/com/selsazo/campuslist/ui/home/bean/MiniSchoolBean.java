package com.selsazo.campuslist.ui.home.bean;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.Serializable;

/**
 * A school of the school picker. index is the upper-case first letter of the name's pinyin ("#"
 * when it has none), the section the picker files it under. Handed back as the "school" extra.
 */
public class MiniSchoolBean implements Serializable {
    private String id;
    private String name;
    private String index;

    public MiniSchoolBean(String id, String name) {
        this.id = id;
        this.name = name;
        this.index = "#";
        if (name != null && name.length() > 0) {
            char first = name.charAt(0);
            // Pinyin4j returns null for a character with no Chinese reading, so the character
            // itself is kept; otherwise the first letter of the first reading is used.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
            if (pinyin != null && pinyin.length > 0) {
                first = pinyin[0].charAt(0);
            }
            first = Character.toUpperCase(first);
            // Lower-case Latin letters pass after upper-casing ("mit" files under M); digits stay
            // under "#".
            if (first >= 'A' && first <= 'Z') {
                this.index = String.valueOf(first);
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
