/*
 * Wraps the three greenDAO DAOs (search records, first-time records and every-time records) behind
 * one lazily created singleton, so callers can add, delete, update, list or clear rows without
 * touching the session. The constructor pulls every DAO from the application's DaoSession, so the
 * application must have built its session before getInstance is first called. Each method forwards
 * straight to one DAO. The select methods first detach cached entities, so the returned objects
 * are read fresh from the table.
 */
package com.meldatra.vcoin.dao;

import com.meldatra.vcoin.MhmallApp;

import java.util.ArrayList;
import java.util.List;

public class SQLiteUtils {
    /**
     * Created on the first getInstance call; the lock in getInstance guards its creation.
     */
    private static SQLiteUtils instance = null;

    SearchBeanDao searchDaoDao;
    FirstTimeBeanDao firstTimeBeanDao;
    EveryTimeBeanDao everyTimeBeanDao;
    DaoSession daoSession;

    private SQLiteUtils() {
        searchDaoDao = MhmallApp.app.getDaoSession().getSearchBeanDao();
        firstTimeBeanDao = MhmallApp.app.getDaoSession().getFirstTimeBeanDao();
        everyTimeBeanDao = MhmallApp.app.getDaoSession().getEveryTimeBeanDao();
        daoSession = MhmallApp.app.getDaoSession();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner one stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static SQLiteUtils getInstance() {
        if (instance == null) {
            synchronized (SQLiteUtils.class) {
                if (instance == null) {
                    instance = new SQLiteUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 添加
     */
    public void addContacts(SearchBean contacts) {
        searchDaoDao.insert(contacts);
    }

    public void addFiresTime(FirstTimeBean contacts) {
        firstTimeBeanDao.insert(contacts);
    }

    public void addEveryTime(EveryTimeBean contacts) {
        everyTimeBeanDao.insert(contacts);
    }

    /**
     * 删除
     */
    public void deleteContacts(SearchBean data) {
        searchDaoDao.delete(data);
    }

    public void deleteFiresTime(FirstTimeBean data) {
        firstTimeBeanDao.delete(data);
    }

    public void deleteEveryTime(EveryTimeBean data) {
        everyTimeBeanDao.delete(data);
    }

    /**
     * 修改
     */
    public void updateContacts(SearchBean data) {
        searchDaoDao.update(data);
    }

    public void updateFiresTime(FirstTimeBean data) {
        firstTimeBeanDao.update(data);
    }

    public void updateEveryTime(EveryTimeBean data) {
        everyTimeBeanDao.update(data);
    }

    /**
     * 查询所有搜索记录
     */
    public List<SearchBean> selectAllContacts() {
        // detachAll clears the DAO's identity scope, so the query builds new entity objects from
        // the rows instead of handing back cached instances that may no longer match the database.
        searchDaoDao.detachAll();
        List<SearchBean> list = searchDaoDao.queryBuilder().build().list();
        // Callers always get a list they can iterate; an empty table yields an empty list.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询所有 FirstTimeBean 记录
     */
    public List<FirstTimeBean> selectAllFiresTime() {
        firstTimeBeanDao.detachAll();
        List<FirstTimeBean> list = firstTimeBeanDao.queryBuilder().build().list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询所有 EveryTimeBean 记录
     */
    public List<EveryTimeBean> selectAllEveryTime() {
        everyTimeBeanDao.detachAll();
        List<EveryTimeBean> list = everyTimeBeanDao.queryBuilder().build().list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Removes every row of the search table in one call; the two deleteAll methods below do the
     * same for their own tables.
     */
    public void deleteAllSearchs(){
        searchDaoDao.deleteAll();
    }

    public void deleteAllFiresTime(){
        firstTimeBeanDao.deleteAll();
    }

    public void deleteAllEveryTime(){
        everyTimeBeanDao.deleteAll();
    }

}
