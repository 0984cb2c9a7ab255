/*
 * Opens a product from the home grid and taps its first banner photo to reach the full-screen
 * viewer. The viewer's counter starts at 1/2 and follows the pager to 2/2. A tap on the photo
 * closes the viewer.
 */
package com.meldatra.vcoin.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.vcoin.AppTest;
import com.meldatra.vcoin.R;

import org.junit.Test;

public class PhotoViewActTest extends AppTest {

    @Test
    public void productPhotosOpenFullScreen() throws Exception {
        Activity main = launch(null);
        RecyclerView grid = main.findViewById(R.id.recyclerview_v);
        assertTrue(waitFor(() -> grid.getChildCount() > 0));
        // The wait below needs this first product to have exactly two photos.
        click(grid.getChildAt(0).findViewById(R.id.body));
        ProductDetailsAct product = next(main, ProductDetailsAct.class);
        // The banner widget holds its ViewPager as its first child, which is the album read here.
        ViewPager album = (ViewPager) ((ViewGroup) product.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(waitFor(() -> album.getAdapter() != null && album.getAdapter().getCount() == 2));
        click(album.getChildAt(0));

        PhotoViewAct photos = next(product, PhotoViewAct.class);
        TextView page = photos.findViewById(R.id.tv_page);
        assertEquals("1/2", page.getText().toString());
        ViewPager pager = photos.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Lets the page change reach the counter before it is read.
        settle();
        assertEquals("2/2", page.getText().toString());
        // A tap on the photo closes the viewer.
        click(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(photos.isFinishing());
    }
}
