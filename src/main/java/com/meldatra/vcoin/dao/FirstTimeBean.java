package com.meldatra.vcoin.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A row of table FIRST_TIME_BEAN; only its key is stored.
 */
@Entity
public class FirstTimeBean {
    @Id(autoincrement = true)
    private Long id;

    public FirstTimeBean(Long id) {
        this.id = id;
    }

    public FirstTimeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
