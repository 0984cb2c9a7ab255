/*
 * Shows the bundled asset article.txt in one TextView. initData opens the asset stream, getString
 * reads it into a single string, and the result is set on the view bound to tv_article. The
 * activity sends no request and registers no listeners.
 */
package com.meldatra.vcoin.activity.v1;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArticleActivity extends RvBaseActivity {


    @BindView(R.id.tv_article)
    TextView contact;

    @Override
    public void initData(Bundle savedInstanceState) {


        // try-with-resources closes the asset stream once reading ends. If the asset cannot be
        // opened, the stack trace is printed and the view keeps the text from its layout.
        try (InputStream articleStream = getAssets().open("article.txt")) {
            String articleStr = getString(articleStream);

            contact.setText(articleStr);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends "\n" after every line read, so the lines "a" and "b" give "a\nb\n" and an empty
     * stream gives "". A read error is printed and the text gathered so far is returned. Closing
     * the stream is left to the caller.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        StringBuffer sb = new StringBuffer();
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_article;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }
}
