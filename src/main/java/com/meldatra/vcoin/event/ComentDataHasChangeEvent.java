package com.meldatra.vcoin.event;

import java.io.Serializable;

/**
 * Description :评论列表改变监听事件
 */
public class ComentDataHasChangeEvent implements Serializable {
}
