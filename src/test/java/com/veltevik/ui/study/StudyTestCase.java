package com.veltevik.ui.study;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.veltevik.ui.service.MediaPlayerService;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part for the study and task screens: the system runs the playback service the course screen binds, and
 * the media engine knows each served lesson's length (a WAV's data at 8000 bytes a second; the video as one minute).
 * With steps to reach a tab's sub-page and to read and tap what it shows.
 */
public abstract class StudyTestCase extends AppTestCase {
    protected MediaPlayerService service;

    @Before
    public void startPlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        String media = System.getProperty("veltevik.server") + "/media/";
        for (int i = 0; i <= 10; i++) {
            String name = i == 0 ? "course-video.mp4" : "course-" + i + ".wav";
            try (InputStream in = new URL(media + name).openStream()) {
                int length = i == 0 ? 60000 : (in.readAllBytes().length - 44) / 8;
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + name), new ShadowMediaPlayer.MediaInfo(length, 0));
            } catch (java.io.FileNotFoundException e) {
                // a lesson with no audio
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The home tab that this bottom button opens. */
    protected static View tab(HomeActivity home, int tabButton) {
        tap(home, tabButton);
        ViewPager pager = home.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The home tab's sub-page: its pager (R.id.viewpager) shows the page index once its title is tapped. */
    protected static View subPage(HomeActivity home, int tabButton, int index) {
        View tab = tab(home, tabButton);
        waitFor(() -> tab.<ViewPager>findViewById(R.id.viewpager).getAdapter() != null);
        ViewPager pages = tab.findViewById(R.id.viewpager);
        tapText(tab.findViewById(R.id.magic_indicator), ((HomeFragmentStatePagerAdapter) pages.getAdapter()).getTitles().get(index));
        return ((HomeFragmentStatePagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** The texts of the shown views with this id under root, in order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView t && root.isShown()) out.add(t.getText().toString());
        if (root instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i), id));
        return out;
    }

    /** The texts with this id in every row of the list, scrolling it as a user would. */
    protected static List<String> all(View list, int id) {
        RecyclerView rows = (RecyclerView) list;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null) out.addAll(texts(row.itemView, id));
        }
        return out;
    }

    /** The row of the list that shows this text, scrolled into view once the list has it. */
    protected static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount() && found[0] == null; i++) {
                rows.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
                if (row != null && find(row.itemView, text) != null) found[0] = row.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static TextView find(View root, String text) {
        if (root instanceof TextView t && t.getText().toString().equals(text) && t.isShown()) return t;
        if (root instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text, or the row around it when the text itself takes no taps. */
    protected static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View p) v = p;
        v.performClick();
        idle();
    }
}
