package com.selsazo.campuslist.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search word kept in titles.db; type is the index of the list (tab) it was searched in.
 */
@Entity
public class TitleEntity {
    @Id
    private Long id;
    private String title;
    /**
     * The index is stored as text, for example "0" for the first list, so compare it as a string.
     */
    private String type;

    public TitleEntity(Long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public TitleEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
