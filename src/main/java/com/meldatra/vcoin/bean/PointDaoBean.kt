/*
 * Wraps the list of points-change records from one response.
 */
package com.meldatra.vcoin.bean

data class PointDaoBean(val list: List<PointBean>)
