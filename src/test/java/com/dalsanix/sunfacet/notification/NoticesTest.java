package com.dalsanix.sunfacet.notification;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalsanix.sunfacet.AppTestCase;
import com.dalsanix.sunfacet.R;
import com.dalsanix.sunfacet.function.homework.newhomework.SelectClassActivity;
import com.dalsanix.sunfacet.function.notification.MyNotificationActivity;
import com.dalsanix.sunfacet.function.notification.NewNotificationActivity;
import com.dalsanix.sunfacet.function.notification.NotificationActivity;
import com.dalsanix.sunfacet.function.notification.NotificationDetailActivity;
import com.dalsanix.sunfacet.server.SchoolServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticesTest extends AppTestCase
{
	/** The view of the notices screen's tab with that title. */
	private static View page(NotificationActivity screen, String title)
	{
		for (Fragment fragment : screen.getSupportFragmentManager().getFragments())
		{
			if (title.equals(fragment.getArguments().getString("title")))
			{
				return fragment.getView();
			}
		}
		throw new AssertionError("no tab " + title);
	}

	private static RecyclerView tab(NotificationActivity screen, String title)
	{
		return page(screen, title).findViewById(R.id.rv);
	}

	private static int count(RecyclerView list)
	{
		return list.getAdapter().getItemCount();
	}

	private JsonObject notice(int id)
	{
		return SchoolServer.find(server.school.getAsJsonObject("notices").getAsJsonArray("list"), "affiche_id", String.valueOf(id));
	}

	@Test
	public void noticesReceivedOpenOnTheTabOfTheTagAndPageByPullingUpToTheEnd()
	{
		signIn();
		assertEquals(0, ((ViewPager) Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("tag", ""))
				.setup().get().findViewById(R.id.vp)).getCurrentItem());
		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("tag", "school")).setup().get();
		assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp)).getCurrentItem());
		RecyclerView school = tab(screen, "学校公告");
		waitUntil(() -> count(school) == 3 && count(tab(screen, "全部")) == 3 && count(tab(screen, "系统消息")) == 2);
		assertEquals(Arrays.asList("全校大扫除通知", "家长会通知", "冬季运动会"), texts(school, R.id.tv_title));
		assertEquals(Arrays.asList("全校大扫除通知", "系统升级通知", "家长会通知"), texts(tab(screen, "全部"), R.id.tv_title));
		assertEquals(Arrays.asList("系统消息", "系统消息"), texts(tab(screen, "系统消息"), R.id.tv_type));

		SmartRefreshLayout pull = page(screen, "学校公告").findViewById(R.id.srl);
		pull.autoLoadMore();
		waitUntil(() -> count(school) == 5);
		assertEquals(Arrays.asList("全校大扫除通知", "家长会通知", "冬季运动会", "春游安排", "期中考试安排"), texts(school, R.id.tv_title));
		assertEquals(Arrays.asList("未读", "未读", "未读", "已读", "未读"), texts(school, R.id.tv_status));

		// past the last page: no more data, and pulling up again loads nothing
		pull.autoLoadMore();
		waitLettingTheClockRun(() -> pull.getState() == RefreshState.None);
		assertFalse(pull.autoLoadMore());
		assertEquals(5, count(school));
	}

	@Test
	public void aTabThePagerRebuildsShowsEachNoticeOnce()
	{
		signIn();
		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("tag", "school")).setup().get();
		waitUntil(() -> count(tab(screen, "学校公告")) == 3 && count(tab(screen, "全部")) == 3 && count(tab(screen, "系统消息")) == 2);
		ViewPager vp = screen.findViewById(R.id.vp);
		// 系统消息, 全部, 学校公告, 系统消息: the pager drops the tabs two away and rebuilds them, each loading again
		for (int item : new int[] {2, 0, 1, 2})
		{
			vp.setCurrentItem(item, false);
			waitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().allMatch(tab -> tab.getView() == null
					|| tab.getView().findViewById(R.id.lvcs_loading).getVisibility() != View.VISIBLE));
		}
		assertEquals(Arrays.asList("系统升级通知", "新功能上线"), texts(tab(screen, "系统消息"), R.id.tv_title));
	}

	@Test
	public void readingANoticeMarksItReadShowsItsPicturesAndOnlyItsRowBecomesRead()
	{
		signIn();
		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("tag", "school")).setup().get();
		RecyclerView school = tab(screen, "学校公告");
		waitUntil(() -> count(school) == 3 && count(tab(screen, "全部")) == 3 && count(tab(screen, "系统消息")) == 2);
		texts(school, R.id.tv_title);
		school.getChildAt(2).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals("4", opened.getStringExtra("notiId"));

		ActivityController<NotificationDetailActivity> detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup();
		waitUntil(() -> text(detail.get(), R.id.tv_title).equals("冬季运动会"));
		assertEquals("由 王丽 发布", text(detail.get(), R.id.tv_classes));
		RecyclerView pictures = detail.get().findViewById(R.id.rv_imgs);
		assertEquals(2, pictures.getAdapter().getItemCount());
		ImageView picture = row(pictures, 0).findViewById(R.id.iv_picture);
		waitLettingTheClockRun(() -> picture.getDrawable() != null);
		assertEquals(1, notice(4).get("read_status").getAsInt());
		detail.pause().stop().destroy();

		// the row of that notice shows read; the rows at that index in the other tabs hold other notices and stay as they were
		assertEquals(Arrays.asList("未读", "未读", "已读"), texts(school, R.id.tv_status));
		assertEquals(Arrays.asList("未读", "未读", "未读"), texts(tab(screen, "全部"), R.id.tv_status));
		assertEquals(Arrays.asList("未读", "未读"), texts(tab(screen, "系统消息"), R.id.tv_status));
	}

	@Test
	public void myPublishedNoticesListAndOpenTheirDetail()
	{
		signIn();
		MyNotificationActivity screen = Robolectric.buildActivity(MyNotificationActivity.class).setup().get();
		RecyclerView list = screen.findViewById(R.id.rv_noti_history);
		waitUntil(() -> count(list) == 3);
		assertEquals(Arrays.asList("家长会通知", "冬季运动会", "春游安排"), texts(list, R.id.tv_title));
		list.getChildAt(1).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(1, opened.getIntExtra("type", 0));

		NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
		waitUntil(() -> text(detail, R.id.tv_title).equals("冬季运动会"));
		assertEquals("一年级1班,一年级2班 可见", text(detail, R.id.tv_classes));
	}

	@Test
	public void aPublishedNoticeShowsInMyNoticesFromTheFirstPageAndInTheNoticesReceived()
	{
		signIn();
		ActivityController<MyNotificationActivity> mine = Robolectric.buildActivity(MyNotificationActivity.class).setup();
		RecyclerView list = mine.get().findViewById(R.id.rv_noti_history);
		waitUntil(() -> count(list) == 3);
		SmartRefreshLayout pull = mine.get().findViewById(R.id.srl);
		pull.autoLoadMore();
		waitUntil(() -> count(list) == 4);
		pull.autoLoadMore();
		waitLettingTheClockRun(() -> pull.getState() == RefreshState.None);
		assertFalse(pull.autoLoadMore());
		mine.get().findViewById(R.id.tv_new_noti).performClick();
		Intent opened = shadowOf(mine.get()).getNextStartedActivity();
		mine.pause().stop();

		NewNotificationActivity screen = Robolectric.buildActivity(NewNotificationActivity.class, opened).setup().get();
		publish(screen, "[101, 201]", "安全教育", "放学路上注意安全");
		waitUntil(screen::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		mine.restart().resume();
		waitUntil(() -> count(list) == 3);
		assertEquals(Arrays.asList("安全教育", "家长会通知", "冬季运动会"), texts(list, R.id.tv_title));
		// coming back loads from the first page, so pulling up loads the next one again
		assertTrue(pull.autoLoadMore());
		waitUntil(() -> count(list) == 5);
		NotificationActivity received = Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("tag", "")).setup().get();
		waitUntil(() -> count(tab(received, "全部")) == 3);
		assertEquals("安全教育", texts(tab(received, "全部"), R.id.tv_title).get(0));
	}

	/** Picks the classes as SelectClassActivity answers them, writes title and content, and taps tv_sure. */
	private static void publish(NewNotificationActivity screen, String classArray, String title, String content)
	{
		screen.findViewById(R.id.rl_select_class).performClick();
		Intent select = shadowOf(screen).getNextStartedActivity();
		assertEquals(SelectClassActivity.class.getName(), select.getComponent().getClassName());
		assertEquals(102, select.getIntExtra("type", 0));
		shadowOf(screen).receiveResult(select, 111, new Intent().putExtra("classArray", classArray));
		assertEquals("已选", text(screen, R.id.tv_select_class));
		((EditText) screen.findViewById(R.id.et_title)).setText(title);
		((EditText) screen.findViewById(R.id.et_content)).setText(content);
		screen.findViewById(R.id.tv_sure).performClick();
	}

	@Test
	public void aNoticeWithPicturesSendsThemAsFileParts() throws Exception
	{
		signIn();
		List<LocalMedia> picked = new ArrayList<>();
		for (String name : new String[] {"a.jpg", "b.jpg"})
		{
			File file = new File(context().getFilesDir(), name);
			Files.write(file.toPath(), new byte[] {1, 2, 3});
			picked.add(new LocalMedia(file.getPath(), 0, PictureConfig.TYPE_IMAGE, "image/jpeg"));
		}
		NewNotificationActivity screen = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
		RecyclerView grid = screen.findViewById(R.id.rv_imgs);
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		grid.layout(0, 0, 480, grid.getMeasuredHeight());
		grid.getChildAt(0).performClick();
		Intent gallery = shadowOf(screen).getNextStartedActivity();
		assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
		shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
		assertEquals(3, grid.getAdapter().getItemCount());

		publish(screen, "[102]", "运动会照片", "见附件");
		waitUntil(screen::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		JsonObject published = server.school.getAsJsonObject("notices").getAsJsonArray("list").get(0).getAsJsonObject();
		assertEquals("运动会照片", published.get("title").getAsString());
		assertEquals("[{\"files_name\":\"a.jpg\"},{\"files_name\":\"b.jpg\"}]", published.get("afficheImgList").toString());
	}

	@Test
	public void noClassPickedGetsItsToastAndNothingIsPublished()
	{
		signIn();
		NewNotificationActivity screen = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.et_title)).setText("安全教育");
		screen.findViewById(R.id.tv_sure).performClick();
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());

		// SelectClassActivity confirmed with nothing ticked answers "[]": no class either
		ShadowToast.reset();
		publish(screen, "[]", "安全教育", "放学路上注意安全");
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertEquals(7, server.school.getAsJsonObject("notices").getAsJsonArray("list").size());
	}
}
