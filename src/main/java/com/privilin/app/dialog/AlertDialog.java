/*
 * Builds a DialogPlus dialog from a content holder type, an optional header and footer, an adapter
 * and a listener bundle, and shows it right away. Each constructor stores the context, the
 * listeners and the title/body map, then createDialog configures the builder, adds header or
 * footer views from the chosen ADD_ON constant and hands the builder to show. Header titles and
 * footer button texts are stored on the enum constants themselves. Callers set them on a constant
 * before constructing the dialog, and the values stay there for later dialogs that use the same
 * constant.
 */
package com.privilin.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.privilin.app.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Map;

public class AlertDialog {
    /**
     * Keys into mMessage that show reads for the title and body of the single-view layout.
     */
    public static final String MSG_TITLE = "title";
    public static final String MSG_BODY = "body";
    private Context mContext;
    private Map<String, String> mMessage;
    private OnDialogPlusClickListener mCallback;

    //ADD_ON 은 헤더 푸터:
    //HolderType 은 콘텐츠 표현할 방식:
    public AlertDialog( Context context,
                        HolderType type,
                        int gravity,
                        ADD_ON addOn,
                        BaseAdapter adapter,
                        OnDialogPlusClickListener listener,
                        Map<String, String> message ) {
        mContext = context;
        mCallback = listener;
        mMessage = message;
        // Always cancelable: this constructor passes true for isCancel.
        createDialog(
                type.getHolder(),
                addOn,
                adapter,
                gravity,
                true);
    }
    //ADD_ON 은 헤더 푸터:
    //HolderType 은 콘텐츠 표현할 방식:
    public AlertDialog( Context context,
                        HolderType type,
                        int gravity,
                        ADD_ON addOn,
                        BaseAdapter adapter,
                        OnDialogPlusClickListener listener,
                        Map<String, String> message,
                        boolean isCancel ) {
        mContext = context;
        mCallback = listener;
        mMessage = message;
        createDialog(
                type.getHolder(),
                addOn,
                adapter,
                gravity,
                isCancel);
    }
    /**
     * mCallback must be non-null, because all five of its getters are read here; the listeners
     * they return may individually be null.
     */
    private void createDialog(
            Holder holder,
            ADD_ON addon,
            BaseAdapter adapter,
            int gravity,
            boolean isCancel ) {
        DialogPlusBuilder builder = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setCancelable(isCancel)
                .setGravity(gravity)
                .setAdapter(adapter)
                .setOnClickListener(mCallback.getClickListener())
                .setOnItemClickListener(mCallback.getItemClickListener())
                .setOnDismissListener(mCallback.getDismissListener())
                .setExpanded(false)
                .setOnCancelListener(mCallback.getCancelListener())
                .setOnBackPressListener(mCallback.getBackListener());

        // NONE adds nothing, and the setters below also return early when the constant's header or
        // footer id is 0.
        switch (addon) {
            case HEADER:
                setHeader(addon.getHeader(), builder);
                break;
            case FOOTER:
                setFooter(addon.getFooter(), builder);
                break;
            case BOTH:
                setHeader(addon.getHeader(), builder);
                setFooter(addon.getFooter(), builder);
                break;
            case NONE:
            default:
                break;
        }
        show(builder);
    }
    private void setFooter(ADD_ON.Footer footer,
                           DialogPlusBuilder builder ) {
        // A 0 id means this ADD_ON has no footer layout. The inflated layout must contain both
        // footer buttons; a null negative text hides the close button, leaving only confirm.
        if (footer.resId == 0) return;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerLayout = inflater.inflate( footer.resId, null);
        Button negative = footerLayout.findViewById(R.id.footer_close_button);
        Button confirm = footerLayout.findViewById(R.id.footer_confirm_button);
        String neg = footer.neg;
        confirm.setText(footer.pos);
        if (neg != null)
            negative.setText(neg);
        else
            negative.setVisibility(View.GONE);
        builder.setFooter(footerLayout);
    }

    private void setHeader(ADD_ON.Header header,
                           DialogPlusBuilder builder ) {
        // The header layout must contain a TextView with id title for the header text.
        if (header.resId == 0 ) return;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        View headerlayout = inflater.inflate(header.resId, null);
        TextView tv = headerlayout.findViewById(R.id.title);
        tv.setText(header.title);
        builder.setHeader(headerlayout);
   }

    /**
     * The dialog is built even when the context is not an Activity, but it is only shown through
     * an Activity's UI thread, so with any other context nothing appears.
     */
    public void show(DialogPlusBuilder builder) {
        final DialogPlus dialog = builder.create();
        if (mContext != null && (mContext instanceof Activity)) {
            // Only the single-view holder has title and body views; a missing map key leaves that
            // view empty.
            if (builder.getHolder() instanceof ViewHolder) {
                TextView title = dialog.getHolderView().findViewById(R.id.title);
                TextView body = dialog.getHolderView().findViewById(R.id.body);
                title.setText(mMessage.get(MSG_TITLE));
                body.setText(mMessage.get(MSG_BODY));
            }
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });

        }
    }

    /**
     * Each constant holds one Holder instance created with the enum, so every dialog of that type
     * reuses the same holder object; GridHolder(3) lays items out in three columns.
     */
    public enum HolderType {
        VIEWHOLDER(new ViewHolder(R.layout.alert_dialog)),
        LISTHOLDER(new ListHolder()),
        GRIDHOLDER(new GridHolder(3));

        private Holder holder;

        private HolderType(Holder holder) {
            this.holder = holder;
        }

        public Holder getHolder() {
            return holder;
        }
    }

    /**
     * The two constructor arguments are the header and footer layout ids, with 0 meaning none.
     * Texts set through setHeaderText and setFooterText are stored on the constant, which is
     * shared process-wide.
     */
    public enum ADD_ON {
        NONE(0, 0),
        HEADER(R.layout.header, 0),
        FOOTER(0, R.layout.footer),
        BOTH(R.layout.header, R.layout.footer);
        private int AddHeader;
        private int AddFooter;
        private String header_title;
        private String footer_pos;
        private String footer_neg;
        ADD_ON(int header, int footer) {
            AddHeader = header;
            AddFooter = footer;
        }
        public class Footer {
            public int resId;
            public String pos;
            public String neg;
            public Footer (int resId, String pos, String neg) {
                this.resId = resId;
                this.neg = neg;
                this.pos = pos;
            }
        }

        public class Header {
            public int resId;
            public String title;
            public Header( int resId, String title ) {
                this.resId = resId;
                this.title = title;
            }
        }

        /**
         * Returns a fresh snapshot of the current id and texts, so later setter calls don't change
         * an already-built Footer.
         */
        public Footer getFooter() {
            return new Footer(AddFooter, footer_pos, footer_neg);
        }

        public Header getHeader() {
            return new Header(AddHeader, header_title);
        }

        /**
         * Arguments are positive then negative; a null negative hides the close button in
         * setFooter.
         */
        public void setFooterText( String pos, String neg) {
            footer_neg = neg;
            footer_pos = pos;
        }

        public void setHeaderText( String title) {
            header_title = title;
        }
    };
}
