/*
 * All NotificationModel rows are read from the injected Realm, ordered by sortKey, and handed to
 * NotificationAdapter; when there are no rows, notFoundTV is shown instead of the list. After the
 * list is built, one transaction sets isRead on every unread row. Because the rows are marked
 * after display, this visit shows the full list and the next query for unread rows finds none.
 */
package com.jalroza.edcr.tm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroza.edcr.tm.fcm.NotificationModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the stored notifications, newest first; opening the list marks them all as read, so the
 * home badge drops to zero.
 */
public class NotificationsActivity extends AppCompatActivity {

    @Inject
    Realm r;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.notFoundTV)
    TextView notFoundTV;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        App.getComponent().inject(this);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Notifications");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The results are copied into an ArrayList so they can be reordered in memory. The
        // elements are still Realm objects, read from the injected instance.
        List<NotificationModel> notifications = new ArrayList<>(r.where(NotificationModel.class).findAll());
        // DateTime starts with "dd-MM-yyyy"; sorting on yyyyMMdd plus the rest puts the newest first.
        Collections.sort(notifications, (a, b) -> sortKey(b.getDateTime()).compareTo(sortKey(a.getDateTime())));

        if (notifications.isEmpty()) {
            notFoundTV.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            notFoundTV.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(new NotificationAdapter(notifications));
        }

        // Only rows with isRead false are loaded and updated. The transaction runs synchronously
        // inside onCreate.
        r.executeTransaction(realm -> {
            for (NotificationModel model : realm.where(NotificationModel.class).equalTo("isRead", false).findAll()) {
                model.setRead(true);
            }
        });
    }

    /**
     * sortKey reads characters 6-9 as the year, 3-4 as the month and 0-1 as the day, then appends
     * everything from index 10. So "dd-MM-yyyy rest" becomes "yyyyMMdd rest", which compares by
     * year, then month, then day, then the rest as text. A null value, or one shorter than 10
     * characters, throws.
     */
    private static String sortKey(String dateTime) {
        return dateTime.substring(6, 10) + dateTime.substring(3, 5) + dateTime.substring(0, 2) + dateTime.substring(10);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * The adapter keeps the list it is given. Row count and order follow that list.
     */
    static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
        private final List<NotificationModel> notifications;

        NotificationAdapter(List<NotificationModel> notifications) {
            this.notifications = notifications;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false, because RecyclerView attaches rows
            // itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 is the first item of the sorted list, which is the newest notification.
            NotificationModel model = notifications.get(position);
            holder.txtTitle.setText(model.getTitle());
            holder.txtMessage.setText(model.getMessage());
            holder.txtDateTime.setText(model.getDateTime());
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtTitle, txtMessage, txtDateTime;

            /**
             * Each row's three TextViews are looked up once, when the holder is created, and then
             * reused on every bind.
             */
            ViewHolder(View view) {
                super(view);
                txtTitle = view.findViewById(R.id.txtTitle);
                txtMessage = view.findViewById(R.id.txtMessage);
                txtDateTime = view.findViewById(R.id.txtDateTime);
            }
        }
    }
}
