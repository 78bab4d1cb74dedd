/*
 * Builds and maintains an activity's side navigation drawer: an account header plus menu items
 * that open screens, share the app or log out. setDrawer must run first. It picks an eleven-item
 * layout for a logged-in user or a five-item guest layout, based on the stored IS_LOGGED_IN flag,
 * and updateDrawer later converts between the two in place. getBadges fetches and sums the counts
 * for favourites, requests and favourite agents, and setBadges pushes them into the items. Logout
 * calls the server, then successfulLogout clears the stored login state and switches the layout;
 * DalrebexDrawer_ places these steps on background or main threads.
 */
package ir.dalrebex.user.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import ir.dalrebex.user.R;
import ir.dalrebex.user.activities.AboutUsActivity_;
import ir.dalrebex.user.activities.ContactUsActivity_;
import ir.dalrebex.user.activities.HeartedAdvertsActivity_;
import ir.dalrebex.user.activities.HeartedAgentsActivty_;
import ir.dalrebex.user.activities.LoginActivity;
import ir.dalrebex.user.activities.LoginActivity_;
import ir.dalrebex.user.activities.RequestedActivity_;
import ir.dalrebex.user.activities.SearchingActivity_;
import ir.dalrebex.user.activities.TrendActivity_;
import ir.dalrebex.user.models.AgentListResponseList;
import ir.dalrebex.user.models.network.FileGroupingListResponse;
import ir.dalrebex.user.network.AdvertServiceInterface;
import ir.dalrebex.user.network.AgentServiceInterface;
import ir.dalrebex.user.network.DalrebexErrorHandler;
import ir.dalrebex.user.network.AuthenticationServiceInterface;
import ir.dalrebex.user.network.RequestServiceInterface;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.alounakviews.NetworkErrorInterface;
import ir.dalrebex.user.views.alounakviews.dialog.EditProfileDialog;
import ir.dalrebex.user.views.alounakviews.dialog.LoadingDialog;
import ir.dalrebex.user.views.alounakviews.dialog.LoginDialog;
import ir.dalrebex.user.views.alounakviews.dialog.NetworkErrorDialog;
import ir.brirorio.AccountHeader;
import ir.brirorio.AccountHeaderBuilder;
import ir.brirorio.Drawer;
import ir.brirorio.DrawerBuilder;
import ir.brirorio.holder.BadgeStyle;
import ir.brirorio.model.DividerDrawerItem;
import ir.brirorio.model.PrimaryDrawerItem;
import ir.brirorio.model.ProfileDrawerItem;
import ir.brirorio.model.interfaces.IDrawerItem;
import ir.brirorio.model.interfaces.IProfile;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

@EBean
public class DalrebexDrawer {
    @Bean
    DalrebexErrorHandler dalrebexErrorHandler;
    @Bean
    Utils utils;
    @Bean
    LoadingDialog loadingDialog;
    @Bean
    EditProfileDialog editProfileDialog;
    @Bean
    NetworkErrorDialog networkErrorDialog;
    @Bean
    TrackerHelper trackerHelper;
    @Bean
    LoginDialog loginDialog;
    /**
     * activity and context are filled from the same root context; activity is what the header, the
     * drawer and the screen launches are built from.
     */
    @RootContext
    Activity activity;
    @RootContext
    Context context;
    @RestService
    AuthenticationServiceInterface authenticationServiceInterface;
    @RestService
    RequestServiceInterface requestServiceInterface;
    @RestService
    AdvertServiceInterface advertServiceInterface;
    @RestService
    AgentServiceInterface agentServiceInterface;
    /**
     * Shared by all three badged items: white text on the green color.
     */
    private BadgeStyle badgeStyle;
    /**
     * The click listener matches items by reference, so these fields must be the same instances
     * that were added to the drawer.
     */
    private PrimaryDrawerItem diHearted, diRequested, diHeartedAgent, diSearch, diPriceTrend, diAboutUs, diContactUs, diShare, diExit;
    private DividerDrawerItem firstDividerItem, secondDividerItem;
    private Drawer drawer;
    private AccountHeader accountHeader;
    private ProfileDrawerItem profileDrawerItem;

    /**
     * The dividers are created once, here, so updateDrawer can insert and remove these same
     * divider instances by identifier.
     */
    public DalrebexDrawer() {
        firstDividerItem = new DividerDrawerItem();
        secondDividerItem = new DividerDrawerItem();
        badgeStyle = new BadgeStyle()
                .withTextColor(Color.WHITE)
                .withColorRes(R.color.green);
    }

    /**
     * Runs after injection so that all four REST clients share one error handler before any
     * request is made.
     */
    @AfterInject
    void afterInject() {
        authenticationServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        advertServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        requestServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
        agentServiceInterface.setRestErrorHandler(dalrebexErrorHandler);
    }

    /**
     * Creates all nine items afresh on each call; none is selectable, so a tap only reaches the
     * click listener.
     */
    public void setDrawer() {
        diHearted = new PrimaryDrawerItem().withName(R.string.drawer_item_my_favorite).withTextColor(Color.BLACK).withIcon(R.drawable.like_drawer).withSelectable(false);
        diRequested = new PrimaryDrawerItem().withName(R.string.drawer_item_my_request).withTextColor(Color.BLACK).withIcon(R.drawable.my_request).withSelectable(false);
        diHeartedAgent = new PrimaryDrawerItem().withName(R.string.drawer_item_my_agents).withTextColor(Color.BLACK).withIcon(R.drawable.my_request).withSelectable(false);
        diSearch = new PrimaryDrawerItem().withName(R.string.drawer_item_search).withTextColor(Color.BLACK).withIcon(R.drawable.search_drawer).withSelectable(false);
        diPriceTrend = new PrimaryDrawerItem().withName(R.string.drawer_item_price_trend).withTextColor(Color.BLACK).withIcon(R.drawable.trend_drawer).withSelectable(false);
        diAboutUs = new PrimaryDrawerItem().withName(R.string.drawer_item_about_us).withTextColor(Color.BLACK).withIcon(R.drawable.about_us).withSelectable(false);
        diContactUs = new PrimaryDrawerItem().withName(R.string.drawer_item_contact_us).withTextColor(Color.BLACK).withIcon(R.drawable.connect_us).withSelectable(false);
        diExit = new PrimaryDrawerItem().withName(R.string.drawer_item_exit).withTextColor(Color.BLACK).withSelectable(false);
        diShare = new PrimaryDrawerItem().withName(R.string.drawer_item_share).withTextColor(Color.BLACK).withIcon(R.drawable.share_app).withSelectable(false);

        // Badge counts are requested here and again each time the drawer is opened.
        getBadges();

        // The name is filled in further down, once the login state has been checked.
        profileDrawerItem = new ProfileDrawerItem().withTextColor(Color.WHITE).withIcon(R.drawable.edit_in_menu);

        accountHeader = new AccountHeaderBuilder()
                .withActivity(activity)
                .addProfiles(profileDrawerItem).withOnlySmallProfileImagesVisible(true)
                .withSelectionListEnabled(false).setEditProfileIcon(false)
                .withOnAccountHeaderSelectionViewClickListener(new AccountHeader.OnAccountHeaderSelectionViewClickListener() {
                    @Override
                    public boolean onClick(View view, IProfile profile) {
                        // Guests are sent to the login screen, and its result returns to the
                        // hosting activity under LOGIN_REQUEST_CODE.
                        if (!utils.loadBoolean("IS_LOGGED_IN")) {

                            Intent intent = new Intent(context, LoginActivity_.class);
                            trackerHelper.sendEvent("MENU", "SIGN_LOGIN_");
                            activity.startActivityForResult(intent, LoginActivity.LOGIN_REQUEST_CODE);
                            drawer.closeDrawer();
                        } else {
                            trackerHelper.sendEvent("MENU", "USER_PROFILE_");
                            // Logged-in users get the edit dialog. The callback rereads FIRST_NAME
                            // from storage, so the header only shows a new name if the dialog has
                            // stored it there first.
                            editProfileDialog.build(new EditProfileInterface() {
                                @Override
                                public void onChangedProfile() {
                                    profileDrawerItem.withName(utils.loadString("FIRST_NAME"));
                                    accountHeader.updateProfile(profileDrawerItem);
                                    trackerHelper.sendEvent("MENU", "USER_RENAME_");

                                }
                            });
                        }
                        return true;
                    }
                })
                .withHeaderBackground(R.color.blue)
                .build();


        // Gravity.RIGHT makes the drawer slide in from the right-hand edge.
        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withDrawerGravity(Gravity.RIGHT)
                .withActivity(activity)
                .withSliderBackgroundColorRes(R.color.white)
                .withFullscreen(true)
                .withAccountHeader(accountHeader, true)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Items are matched by reference against the fields from setDrawer rather
                        // than by position, so the same handler serves both layouts.
                        if (drawerItem == diHearted) {
                            trackerHelper.sendEvent("MENU", "MY_FAVOURITE_FILES_");
                            activity.startActivity(new Intent(activity, HeartedAdvertsActivity_.class));
                        } else if (drawerItem == diRequested) {
                            trackerHelper.sendEvent("MENU", "MY_REQUESTS_");
                            activity.startActivity(new Intent(activity, RequestedActivity_.class));
                        } else if (drawerItem == diHeartedAgent) {
                            trackerHelper.sendEvent("MENU", "MY_FAVOURITE_AGENTS_");
                            activity.startActivity(new Intent(activity, HeartedAgentsActivty_.class));
                        } else if (drawerItem == diSearch) {
                            trackerHelper.sendEvent("MENU", "MAINPAGE_");
                            Intent intent=new Intent(activity, SearchingActivity_.class);
                            // CLEAR_TOP brings an existing search screen back and closes the
                            // screens above it, instead of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        } else if (drawerItem == diPriceTrend) {
                            trackerHelper.sendEvent("MENU", "NEIGHBOURHOOD_");
                            activity.startActivity(new Intent(activity, TrendActivity_.class));
                        } else if (drawerItem == diAboutUs) {
                            trackerHelper.sendEvent("MENU", "ABOUT_US_");
                            activity.startActivity(new Intent(activity, AboutUsActivity_.class));
                        } else if (drawerItem == diContactUs) {
                            // Contacting needs a session; guests get the login dialog instead, and
                            // the drawer still closes.
                            if (utils.loadBoolean("IS_LOGGED_IN")) {
                                trackerHelper.sendEvent("MENU", "CONTACT_US_");
                                activity.startActivity(new Intent(activity, ContactUsActivity_.class));
                            } else {
                                loginDialog.build(context.getString(R.string.dialog_login_contact_us_title));
                            }

                        } else if (drawerItem == diShare) {
                            // Exit exists only in the logged-in layout. logout runs
                            // asynchronously, so the drawer closes before the server answers.
                            shareDalrebex();
                        } else if (drawerItem == diExit)
                            logout();

                        // Reached after every branch, including those that only open a dialog or
                        // the share chooser.
                        drawer.closeDrawer();
                        return true;
                    }
                })
                .withOnDrawerListener(new Drawer.OnDrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Refreshing on every open lets counts changed on other screens show up.
                        getBadges();
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                    }
                });


        // The two lists must keep these exact lengths, 11 and 5, and this order, because
        // updateDrawer detects the current layout by size and inserts items at fixed positions.
        if (utils.loadBoolean("IS_LOGGED_IN")) {
            profileDrawerItem.withName(utils.loadString("FIRST_NAME"));
            drawer = drawerBuilder.addDrawerItems(
                    diHearted,
                    diRequested,
                    diHeartedAgent,
                    firstDividerItem,
                    diSearch,
                    diPriceTrend,
                    diAboutUs,
                    diContactUs,
                    diShare,
                    secondDividerItem,
                    diExit
            ).withSelectedItem(-1).build();
            accountHeader.setEditProfileVisibility(true);
        } else {
            profileDrawerItem.withName(context.getString(R.string.default_account_name));
            accountHeader.setEditProfileVisibility(false);
            drawer = drawerBuilder.addDrawerItems(
                    diSearch,
                    diPriceTrend,
                    diAboutUs,
                    diContactUs,
                    diShare
            ).withSelectedItem(-1).build();

        }

        accountHeader.updateProfile(profileDrawerItem);
    }

    /**
     * Offers the share_app_body text through the system chooser as a plain-text ACTION_SEND.
     */
    private void shareDalrebex() {

        trackerHelper.sendEvent("MENU", "SHARE_APP_");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_body));
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Converts the existing drawer between layouts without rebuilding it; setDrawer must already
     * have run, since drawer is used directly.
     */
    @UiThread
    public void updateDrawer() {
        if (utils.loadBoolean("IS_LOGGED_IN")) {
            // A size of 5 means the guest layout. Inserting at 0 to 3 pushes the five guest items
            // to positions 4 to 8, so the divider at 9 and exit at 10 reproduce the setDrawer
            // order. The size check stops a repeated call from adding the items twice.
            if (drawer.getDrawerItems().size() == 5) {
                drawer.addItemAtPosition(diHearted, 0);
                drawer.addItemAtPosition(diRequested, 1);
                drawer.addItemAtPosition(diHeartedAgent, 2);
                drawer.addItemAtPosition(firstDividerItem, 3);
                drawer.addItemAtPosition(secondDividerItem, 9);
                drawer.addItemAtPosition(diExit, 10);
            }
            profileDrawerItem.withName(utils.loadString("FIRST_NAME"));
            accountHeader.setEditProfileVisibility(true);
        } else {
            // A size of 11 means the logged-in layout. Removal goes by identifier, so order does
            // not matter, and the five shared items remain.
            if (drawer.getDrawerItems().size() == 11) {
                drawer.removeItem(diHearted.getIdentifier());
                drawer.removeItem(diRequested.getIdentifier());
                drawer.removeItem(diHeartedAgent.getIdentifier());
                drawer.removeItem(diExit.getIdentifier());
                drawer.removeItem(firstDividerItem.getIdentifier());
                drawer.removeItem(secondDividerItem.getIdentifier());
            }
            profileDrawerItem.withName(context.getString(R.string.default_account_name));
            accountHeader.setEditProfileVisibility(false);
        }
        accountHeader.updateProfile(profileDrawerItem);
    }

    /**
     * Does nothing for guests. A null response or body from any of the three calls aborts without
     * touching the badges.
     */
    @Background
    void getBadges() {
        if (utils.loadBoolean("IS_LOGGED_IN")) {
            try {
                // The three requests run one after another, and all must succeed before any badge
                // changes.
                ResponseEntity<FileGroupingListResponse> fileGroupingListResponseResponseEntityHearts = advertServiceInterface.getCountHeartsByType();
                ResponseEntity<FileGroupingListResponse> fileGroupingListResponseResponseEntityRequests = requestServiceInterface.getCountRequestsByType();
                ResponseEntity<AgentListResponseList> agentListResponseListResponseEntity = agentServiceInterface.getHeartedAgent(0, 0);
                if (fileGroupingListResponseResponseEntityHearts == null || fileGroupingListResponseResponseEntityHearts.getBody() == null
                        || fileGroupingListResponseResponseEntityRequests == null || fileGroupingListResponseResponseEntityRequests.getBody() == null
                        || agentListResponseListResponseEntity == null || agentListResponseListResponseEntity.getBody() == null)
                    return;
                int heartCount = 0;
                int requestCount = 0;
                int agentHeartCount = 0;

                // Each list entry is a group with its own count, so the badge shows the total:
                // groups of 2 and 3 give 5.
                for (int i = 0; i < fileGroupingListResponseResponseEntityHearts.getBody().getList().size(); i++)
                    heartCount += fileGroupingListResponseResponseEntityHearts.getBody().getList().get(i).getCount();
                for (int i = 0; i < fileGroupingListResponseResponseEntityRequests.getBody().getList().size(); i++)
                    requestCount += fileGroupingListResponseResponseEntityRequests.getBody().getList().get(i).getCount();
                // Favourite agents are counted by list length; a null list leaves the count at 0.
                if (agentListResponseListResponseEntity.getBody().getAgentListResponses() != null)
                    agentHeartCount = agentListResponseListResponseEntity.getBody().getAgentListResponses().size();

                setBadges(heartCount, requestCount, agentHeartCount);
            } catch (HttpClientErrorException e) {
                // A failed request, such as the 503 for no network, leaves the badges unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Badge text is a string, so each count is concatenated with an empty string; updateItem then
     * redraws each of the three items.
     */
    @UiThread
    void setBadges(int heart, int request, int agentHeart) {
        diHearted.withBadge("" + heart).withBadgeStyle(badgeStyle);
        diRequested.withBadge("" + request).withBadgeStyle(badgeStyle);
        diHeartedAgent.withBadge("" + agentHeart).withBadgeStyle(badgeStyle);
        drawer.updateItem(diHearted);
        drawer.updateItem(diRequested);
        drawer.updateItem(diHeartedAgent);
    }

    @Background
    void logout() {
        // The loading dialog is hidden again after both a successful logout and a caught client
        // error.
        loadingDialog.show();
        try {
            authenticationServiceInterface.logout();
            successfulLogout();
        } catch (HttpClientErrorException e) {
            // Only a 503 gets a retry dialog, whose tryAgain starts a complete new logout. Other
            // client errors leave the session and the drawer as they were.
            if (e.getStatusCode() == HttpStatus.SERVICE_UNAVAILABLE) {
                networkErrorDialog.build(new NetworkErrorInterface() {
                    @Override
                    public void tryAgain() {
                        logout();
                    }
                }, false);
            }
        }
        loadingDialog.hide();
    }

    @UiThread
    void successfulLogout() {
        // The flag and token are cleared before updateDrawer because it reads IS_LOGGED_IN to
        // choose the guest layout.
        utils.saveBoolean("IS_LOGGED_IN", false);
        utils.saveString("TOKEN", "");
        updateDrawer();
        utils.toast(context.getString(R.string.logout_successful));
        trackerHelper.sendEvent("MENU", "LOGOUT_");
    }

    public Drawer getDrawer() {
        return drawer;
    }

    /**
     * Replaces the drawer that updateDrawer, setBadges and the click listener act on.
     */
    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }
}
