package com.selsazo.campuslist.ui.school2.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the campus circle's tab strip: its title and the icons shown when selected and not
 * (0 for none).
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * There are no setters, so a tab's title and icons are fixed once it is built.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
