package com.selsazo.campuslist.utils;

import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;

import java.util.Comparator;

/**
 * Orders schools by their section letter, A to Z, with "#" (no letter) last.
 */
public class LetterComparator implements Comparator<MiniSchoolBean> {

    @Override
    public int compare(MiniSchoolBean l, MiniSchoolBean r) {
        String a = l.getIndex();
        String b = r.getIndex();
        // Equal indexes are tested first, so two "#" entries compare as 0 rather than 1 both ways.
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        // Compares by char code: "A" sorts before "Z", and every upper-case letter sorts before
        // lower case.
        return a.compareTo(b);
    }
}
