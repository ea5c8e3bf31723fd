package com.selsazo.campuslist.ui.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A choice given by the server as (id, name), shown by name in a picker: the member_param.php
 * lists (EducationBean, SchoolBean, TypeBean, ScaleBean), the majors, the task classes and the
 * lost-and-found classes.
 */
public class IdNameBean implements IPickerViewData {
    private String id;
    private String name;

    /**
     * Lets subclasses such as MajorBean.DataBean be created empty and filled field by field.
     */
    protected IdNameBean() {
    }

    public IdNameBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker label is name; id is never shown.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
