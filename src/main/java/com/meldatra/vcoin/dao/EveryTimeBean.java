package com.meldatra.vcoin.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A row of table EVERY_TIME_BEAN; only its key is stored.
 */
@Entity
public class EveryTimeBean {
    @Id(autoincrement = true)
    private Long id;

    public EveryTimeBean(Long id) {
        this.id = id;
    }

    public EveryTimeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
