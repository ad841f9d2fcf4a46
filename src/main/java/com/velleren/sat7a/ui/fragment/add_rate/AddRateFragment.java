/*
 * Collects a name, comment and star rating for one driver, validates them and hands them to the
 * presenter, which stores the review and calls back here. On success the fragment notifies the
 * driver through a background FCM request, shows a toast and pops itself off the back stack. The
 * driver comes from the fragment arguments, so they must hold a Serializable under "driver" before
 * the view is created; newInstance sets no arguments.
 */
package com.velleren.sat7a.ui.fragment.add_rate;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentAddRateBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddRateFragment extends BaseFragment implements AddRateContract.AddRateView {

    private FragmentAddRateBinding binding;
    AddRatePresenter presenter;
    Driver driver;
    /**
     * Sent with each review and built in onCreateView from device build fields.
     */
    String device_id;

    public static AddRateFragment newInstance() {
        return new AddRateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddRateBinding.inflate(inflater, container, false);
        // The presenter gets the activity as its context. The device_id built next is "35" plus
        // twelve digits, each the length of one Build field mod 10, in the order shown. For
        // example, a BOARD of "goldfish" (length 8) contributes 8 and a 10-character MANUFACTURER
        // contributes 0, so the result is 14 characters long.
        presenter = new AddRatePresenter(this, getActivity());

        // pseudo device id built from build property lengths
        device_id = "35" +
                Build.BOARD.length()%10 +
                Build.BRAND.length()%10 +
                Build.DEVICE.length()%10 +
                Build.DISPLAY.length()%10 +
                Build.HOST.length()%10 +
                Build.ID.length()%10 +
                Build.MANUFACTURER.length()%10 +
                Build.MODEL.length()%10 +
                Build.PRODUCT.length()%10 +
                Build.TAGS.length()%10 +
                Build.TYPE.length()%10 +
                Build.USER.length()%10 ;

        if(getArguments() != null){
            driver = (Driver) getArguments().getSerializable("driver");
        }

        // The name label keeps its layout text when the driver has no name.
        if (driver.getDriverName() != null && driver.getDriverName().length() > 0) {
            binding.txtName.setText(driver.getDriverName());
        }

        // Any saved language other than "en" takes the non-English distance wording, and both
        // wordings show the distance in kilometres.
        if(SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
            binding.txtDistance.setText("It's " + driver.getDistance() + " km away");
        } else {
            binding.txtDistance.setText(" يبعد عنك "+ driver.getDistance() + " كيلو متر ");
        }

        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three checks (trimmed name, trimmed comment, rating above zero)
                // shows the same add_comment error toast when it fails. The name is sent trimmed
                // but the comment as typed, and the rating as the float's string form, such as
                // "3.5" or "4.0".
                if(binding.edittxtName.getText().toString().trim().length() > 0){
                    if(binding.edittxtComment.getText().toString().trim().length() > 0){
                        if(binding.ratingBar.getRating() > 0) {
                            presenter.addReview(driver.getDriverId(), binding.edittxtName.getText().toString().trim(),
                                    binding.edittxtComment.getText().toString(), ""+binding.ratingBar.getRating(), device_id);
                        } else {
                            Toasty.error(getActivity(), getString(R.string.add_comment), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(getActivity(), getString(R.string.add_comment), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.error(getActivity(), getString(R.string.add_comment), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAddRateSuccess() {
        // This is reached from the Firebase success listener. The activity check avoids using a
        // detached or finishing host, and the back-stack pop only happens while the host listener
        // is attached.
        if ( (getActivity() != null && !getActivity().isFinishing()) ){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendPushNotification(driver.getFcmToken());
                    Toasty.success(getActivity(), getString(R.string.review_added), Toast.LENGTH_SHORT).show();
                    if (mListener != null) { getActivity().getSupportFragmentManager().popBackStack(); }
                }
            });

        }
    }

    @Override
    public void onAddRateFailed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.add_review));
        }
    }

    // sends a push notification to the driver about the new review.
    public static void sendPushNotification(String fcmToken){

        // Builds an FCM message addressed to the given token, whose notification has a fixed body
        // and high priority, and posts it with OkHttp from the AsyncTask's background thread. The
        // endpoint can be overridden by the sat7a.fcm.url system property. The response body and
        // any exception message are only logged, and nothing is reported back to the caller or the
        // view.
        AsyncTask<Void, Void, Void> sendNotification = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    final String postUrl = System.getProperty("sat7a.fcm.url", "https://fcm.googleapis.com/fcm/send");

                    OkHttpClient client = new OkHttpClient();

                    JSONObject mainObject = new JSONObject();

                    JSONObject notificationObject = new JSONObject();
                    notificationObject.put("body", "تم إضافة تقييم جديد");
                    notificationObject.put("priority", "high");
                    mainObject.put("notification", notificationObject);
                    mainObject.put("to", fcmToken);

                    RequestBody body = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            mainObject.toString());

                    Request request = new Request.Builder()
                            .header("Authorization", "key=YOUR_FCM_SERVER_KEY")
                            .url(postUrl)
                            .post(body)
                            .build();

                    // execute() blocks until the response arrives, which is why this runs in
                    // doInBackground rather than on the caller's thread.
                    okhttp3.Response response = client.newCall(request).execute();
                    String finalResponse = response.body().string();
                    Log.e("TAGGG", finalResponse);
                } catch (Exception e) {
                    Log.e("TAGFF", e.getMessage());
                }
                return null;
            }
        };

        sendNotification.execute();
    }
}
