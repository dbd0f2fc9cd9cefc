/*
 * Binds a list of UserMaster rows into RecyclerView items showing employee code, name and mobile
 * number. Whether the approve and reject buttons show depends on the stored user type and on the
 * row's status. A tap on either button is passed to the listener set by setListener, along with
 * the row's user and "1" for approve or "0" for reject.
 */
package com.qualatra.lcsapprovalnotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.SampleViewHolder> {
    private Context mCtx;
    private List<UserMaster> userList;
    SessionManager session;

    /**
     * Optional. While it is null, taps on the buttons do nothing.
     */
    private UserAdapter.AppDetailListener listener;


    public UserAdapter(Context mCtx, List<UserMaster> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
        // Opened once per adapter; each bind reads the user type through it.
        session = new SessionManager(mCtx.getApplicationContext());
    }

    @Override
    public UserAdapter.SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.userlist, null);
        return new SampleViewHolder(view);
    }


    /**
     * Status is "1" when the approve button is tapped and "0" when the reject button is tapped.
     */
    public interface AppDetailListener {
        void showQuote(UserMaster user, String Status);
    }

    public void setListener(AppDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UserAdapter.SampleViewHolder holder, int position) {
        final UserMaster user = userList.get(position);
        holder.AppNo.setText(user.GetEmpCode());
        holder.ReqDate.setText(user.getEmpName());
        holder.MobileNo.setText(user.GetMobileNo());
        // Visibility is set on every bind because row holders are reused. User type "1" shows both
        // buttons and any other type hides both. A row with status "Approved" then overrides this:
        // with type "2" and status "Approved", approve is shown and reject is hidden.
        if (session.getUserType().equals("1")) {
            holder.BtnApprov.setVisibility(View.VISIBLE);
            holder.BtnReject.setVisibility(View.VISIBLE);
        }
        else{
            holder.BtnApprov.setVisibility(View.GONE);
            holder.BtnReject.setVisibility(View.GONE);
        }
        if (user.GetStatus().equals("Approved") ) {
            holder.BtnApprov.setVisibility(View.VISIBLE);
            holder.BtnReject.setVisibility(View.GONE);
        }

        // The listeners are set again on each bind and capture this position's user, so a reused
        // holder reports the item it currently shows.
        holder.BtnApprov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.showQuote(user, "1");
                }
            }
        });
        holder.BtnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.showQuote(user, "0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Finds the five row views once, when the row is inflated, so binding only sets text and
     * visibility.
     */
    class SampleViewHolder extends RecyclerView.ViewHolder {

        TextView AppNo,  ReqDate, MobileNo, BtnApprov, BtnReject;
        public SampleViewHolder(View itemView) {
            super(itemView);
            AppNo = itemView.findViewById(R.id.AppNo);
            MobileNo = itemView.findViewById(R.id.MobileNo);
            BtnApprov = itemView.findViewById(R.id.BtnApprov);
            BtnReject = itemView.findViewById(R.id.BtnReject);
            ReqDate = itemView.findViewById(R.id.ReqDate);
        }
    }
}
