package com.selsazo.campuslist.ui.home.bean;

/**
 * Posted by the school picker so the home screen switches to the chosen school.
 */
public class MessageEvent {
    private String schoolId;
    private String schoolName;

    /**
     * No setters, so an event keeps the school id and name it was posted with.
     */
    public MessageEvent(String schoolId, String schoolName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
