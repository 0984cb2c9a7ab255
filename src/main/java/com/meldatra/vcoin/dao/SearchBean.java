/*
 * Stores one search term with a nullable Long key. Leaving Id null on insert lets the
 * autoincrement key be assigned.
 */
package com.meldatra.vcoin.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search history entry (table SEARCH_BEAN).
 */
@Entity
public class SearchBean {
    @Id(autoincrement = true)
    private Long Id;
    private String name;

    public SearchBean(Long Id, String name) {
        this.Id = Id;
        this.name = name;
    }

    /**
     * The no-arg constructor lets rows be built first and filled later through the setters.
     */
    public SearchBean() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
