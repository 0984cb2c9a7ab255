/*
 * Feeds raw response bodies straight to BaseObserver.onNext and records which callback fired, one
 * array slot per callback. A code 200 envelope must reach onSuccess with its list data. Any other
 * code must reach onFail with the code and message. A body that is not JSON must reach onError.
 */
package com.base.baseutillib.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.base.baseutillib.net.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * The slots are never reset between feeds, so each assertion checks only the slot that the
     * latest feed should fill.
     */
    private final String[] got = new String[3];

    private void feed(String json) {
        new BaseObserver<List<String>>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(List<String> data) {
                got[0] = data.get(1);
            }

            @Override
            public void onFail(String code, String msg) {
                got[1] = code + " " + msg;
            }

            @Override
            public void onError(ApiException e) {
                got[2] = e.getMessage();
            }
        }.onNext(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void envelopeGoesToSuccessFailOrError() {
        feed("{\"code\":200,\"message\":\"ok\",\"data\":[\"a\",\"b\"]}");
        assertEquals("b", got[0]);
        assertNull(got[1]);

        feed("{\"code\":401,\"message\":\"请先登录\"}");
        assertEquals("401 请先登录", got[1]);

        feed("<html>not json</html>");
        assertNotNull(got[2]);
    }
}
