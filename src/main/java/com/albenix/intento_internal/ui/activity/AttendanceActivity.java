/*
 * Attendance screen where the user picks a project and punches in or out, each punch stored
 * locally as a LoginDetails record tagged CREATE before syncAll is called. gps() registers this
 * activity for network or GPS updates, and onLocationChanged writes the shared latitude, longitude
 * and isFromMock fields that punch and submit read. handleSync rebuilds the unsynced count, the
 * summary text and the button from today's stored entry; it runs on resume, after every submit and
 * on each OfflineEvent. The button label decides whether punch submits a login or a logout.
 */
package com.albenix.intento_internal.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.Utils;
import com.albenix.intento_internal.event.OfflineEvent;
import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.model.entity.smartCity.ProjectDetails;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AttendanceActivity extends BaseToolBarActivity implements LocationListener {

    @Inject
    ProjectDetailsDao projectDetailsDao;
    @Inject
    LoginDetailsDao loginDetailsDao;
    @BindView(R.id.type_spinner)
    MaterialSpinner mTypeSpinner;
    @BindView(R.id.offline_text)
    TextView mOffline;
    @BindView(R.id.text)
    TextView txt;
    @BindView(R.id.actAttendance_btnPunch)
    Button btn;
    /**
     * type holds the project names that typeAdapter shows in the spinner; projectDetails keeps the
     * matching records so punch can map a chosen name back to its project id.
     */
    ArrayAdapter<String> typeAdapter;
    List<String> type;
    List<ProjectDetails> projectDetails;

    /**
     * Request code passed to requestPermissions when neither location permission is held.
     */
    private final static int LOCATION_REQUEST = 1340;
    /**
     * Both are requested, and canAccessLocation accepts either one.
     */
    private static final String[] LOCATION_PERMS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    /**
     * Provider flags refreshed by enableThings and onResume; gps() uses them to choose which
     * providers to listen to.
     */
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    LocationManager locationManager;
    /**
     * Current fix; both stay 0.0 until the first onLocationChanged, so a punch made before any fix
     * stores "0.0" for each coordinate.
     */
    Double latitude= 0.0,longitude= 0.0;
    /**
     * Last reverse-geocoded address, kept across punches: when the lookup in submit fails or finds
     * nothing, the previous address (or the empty start value) is saved.
     */
    String location="";
    boolean isFromMock=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        StartupKitApplication.getRestComponent(this).inject(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        super.init();
        resetTitle("Mark Attendance");
    }

    /**
     * The adapter wraps this same list, so the names initUi adds to type later are what the
     * spinner offers.
     */
    @Override
    public void initParams() {
        type = new ArrayList<>();
        typeAdapter = new ArrayAdapter<>(this,
                R.layout.activity_spinner_textview, type);
        typeAdapter
                .setDropDownViewResource(R.layout.simple_dropdown_item);
    }

    @Override
    public void initAdapter() {
        mTypeSpinner.setAdapter(typeAdapter);
    }

    /**
     * Reloads project names from projectDetailsDao; a null or empty result leaves the list empty,
     * so no project can be chosen.
     */
    @Override
    public void initUi() {

        projectDetails = projectDetailsDao.types();
        type.clear();
        if (projectDetails != null && projectDetails.size() > 0) {
            for (int i = 0; i < projectDetails.size(); i++) {
                type.add(projectDetails.get(i).getProjectName());
            }
        }

    }

    /**
     * Location listening starts only when a permission is held and at least one provider is on;
     * without permission on API 23+ both permissions are requested, while below API 23
     * hasPermission already returns true.
     */
    @Override
    public void initLoad()
    {
        if (canAccessLocation()) {
            if(enableThings())
            gps();
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
            }
        }
    }


    @OnClick(R.id.actAttendance_btnPunch)
    public void punch() {
        // The spinner's positions run one ahead of the adapter's, and position 0 counts as no
        // choice: with names [A, B], position 2 gives adapter item 1, which is B.
        int pos= mTypeSpinner.getSelectedItemPosition();
        if(pos>=1) {

            String value = typeAdapter.getItem(pos-1);
            String projectId="";
            // Names are matched case-insensitively; if several projects share a name the last one
            // wins, and if none matches, projectId stays empty.
            for(int i=0;i<projectDetails.size();i++)
            {
                if(projectDetails.get(i).getProjectName().equalsIgnoreCase(value))
                {projectId=projectDetails.get(i).getProjectId();}}
                // isFromMock follows the latest fix, network or GPS, on API 18 or higher.
                if(isFromMock){Toast.makeText(this, "Mock location found, Disable it and try again", Toast.LENGTH_LONG).show();}
                else {
                    // handleSync sets the label to "Punch In" or "Punch Out", hence the
                    // case-insensitive compare; any label other than Punch in submits a logout.
                    if(btn.getText().toString().equalsIgnoreCase("Punch in"))
                    { submit("login",projectId);}
                    else {submit("logout",projectId);}
                }
        }else{mTypeSpinner.setError("Select Something");}

    }

    /**
     * loginType is "login" or "logout". The record is only saved if today's entry has no punch-out
     * yet; otherwise a toast is shown instead.
     */
    public void submit(String loginType,String projectId) {

        // Reverse-geocodes the current fix into the location field; an IOException is only printed
        // and the earlier address stays.
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                location = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        LoginDetails obj = new LoginDetails();
        obj.setDdate(Utils.dateToString(new Date()));
        obj.setUserid(StartupKitApplication.user.getUserid());
        obj.setProjectId(projectId);
        obj.setLogintype(loginType);
        obj.setSync_status("CREATE");

        // Ids are assigned locally: a punch-in takes latestAll's pid plus one (latest pid 7 gives
        // id 8), or 1 when no record exists.
        LoginDetails latestAll = loginDetailsDao.latest();
        LoginDetails todayEntry = loginDetailsDao.getTodayEntry(Utils.dateToString(new Date()));

        if(obj.getLogintype().equalsIgnoreCase("login"))
        {
            if (latestAll != null) {
                obj.setId(latestAll.getPid() + 1L);
            } else {
                obj.setId(1L);
            }
            obj.setLattitude(""+latitude);
            obj.setLongitude(""+longitude);
            obj.setLocation(location);
            obj.setApplogin(Utils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"));
        }
        else {

            // A punch-out reuses today's pid so it is stored under the punch-in's id; with no
            // entry today it falls back to a new id, as a punch-in would.
            if(todayEntry!=null){obj.setId(todayEntry.getPid());}
            else if (latestAll != null) {
                obj.setId(latestAll.getPid() + 1L);
            } else {
                obj.setId(1L);
            }
            obj.setOlatitude(""+latitude);
            obj.setOlongitude(""+longitude);
            obj.setOlocation(location);
            obj.setApplogout(Utils.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"));
            // Copies the punch-in coordinates, address and time from today's entry, so the saved
            // record carries both halves of the day.
            if(todayEntry!=null) {
                obj.setLattitude("" + todayEntry.getLattitude());
                obj.setLongitude("" + todayEntry.getLongitude());
                obj.setLocation(todayEntry.getLocation());
                obj.setApplogin(todayEntry.getApplogin());
            }
        }

        // Once today's entry has a logout, any further punch is refused with a toast and nothing
        // is saved; handleSync still runs in every case.
        if(todayEntry!=null) {
            obj.setPunch_in_id("" + todayEntry.getPid());
            if(todayEntry.getApplogout()!=null) {
                Toast.makeText(this, "You have marked punch out for today", Toast.LENGTH_LONG).show();
            }
            else
            {
                loginDetailsDao.createOrUpdate(obj);
                syncAll();
            }
        }
        else
        {
            loginDetailsDao.createOrUpdate(obj);
            syncAll();
        }

        handleSync();
    }

    /**
     * Refreshes the screen from the database: first the count from offlineListBy, then today's
     * entry, if there is one, for the summary text and button state.
     */
    public void handleSync(){

        List<LoginDetails> list = loginDetailsDao.offlineListBy();
        if (list.size() > 0) {
            mOffline.setVisibility(View.VISIBLE);
            mOffline.setText("You have " + list.size() + " items not synced with server");
        } else {
            mOffline.setVisibility(View.GONE);
        }

        LoginDetails todayEntry = loginDetailsDao.getTodayEntry(Utils.dateToString(new Date()));


        if(todayEntry!=null) {



            String projectName = todayEntry.getProjectName();
            double lat= 0.0,lng= 0.0;
            double lat1= 0.0,lng1= 0.0;

            // Missing or blank coordinates fall back to 0.0 before geocoding.
            if (todayEntry.getLattitude() != null && !todayEntry.getLattitude().isEmpty() && todayEntry.getLongitude() != null && !todayEntry.getLongitude().isEmpty()) {
                lat = Double.parseDouble(todayEntry.getLattitude());
                lng = Double.parseDouble(todayEntry.getLongitude());
            }

            if (todayEntry.getOlatitude() != null && !todayEntry.getOlatitude().isEmpty() && todayEntry.getOlongitude() != null && !todayEntry.getOlongitude().isEmpty()) {
                lat1 = Double.parseDouble(todayEntry.getOlatitude());
                lng1 = Double.parseDouble(todayEntry.getOlongitude());
            }

            Geocoder gcd = new Geocoder(this, Locale.getDefault());
            List<Address> addresses;
            List<Address> addresses1;
            String inLocation= "",outLocation= "";
            // Both lookups run before either address is assigned, so an IOException from either
            // one leaves both addresses empty.
            try {
                addresses = gcd.getFromLocation(lat, lng, 1);
                addresses1 = gcd.getFromLocation(lat1, lng1, 1);
                if(addresses!=null && addresses.size()>0) {inLocation = addresses.get(0).getAddressLine(0);}
                if(addresses1!=null && addresses1.size()>0) {outLocation = addresses1.get(0).getAddressLine(0);}
            } catch (IOException e) {
                e.printStackTrace();
            }


            String login = "";
            if (todayEntry.getApplogin() != null) {login=todayEntry.getApplogin();}
            String logout ="";
            if (todayEntry.getApplogout() != null) {logout=todayEntry.getApplogout();}

            txt.setText("Login : " + login+"\nLogout : "+logout+"\nProject : "+projectName+"\nIn Location : "+inLocation+"\nOut Location : "+outLocation+"\n");


            // Three button states: a finished day shows a disabled grey Punch Out; punched in only
            // shows a red Punch Out with the enabled state left as it was; no entry today shows an
            // enabled green Punch In.
            if(todayEntry.getApplogout()!=null) {
                btn.setText("Punch Out");
                btn.setBackgroundColor(getResources().getColor(R.color.counter_text_bg));
                btn.setEnabled(false);
            }
            else {
                btn.setText("Punch Out");
                btn.setBackgroundColor(getResources().getColor(R.color.alizarin));
            }
        }
        else{
            btn.setText("Punch In");
            btn.setBackgroundColor(getResources().getColor(R.color.nephritis));
            btn.setEnabled(true);
        }



    }

    /**
     * Delivered by EventBus while this activity is registered (from onResume), so posting an
     * OfflineEvent elsewhere makes this screen recount unsynced records and redraw.
     */
    @Subscribe
    public void onOfflineEvent(OfflineEvent event) {
        handleSync();
    }

    private boolean canAccessLocation() {
        return (hasPermission("android.permission.ACCESS_FINE_LOCATION") || hasPermission("android.permission.ACCESS_COARSE_LOCATION"));
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true without checking.
     */
    private boolean hasPermission(String perm) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Refreshes both provider flags and shows the settings dialog when both are off; the false
     * return makes initLoad skip gps().
     */
    public boolean enableThings()
    {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!isGPSEnabled && !isNetworkEnabled) {
            showSettingsAlert();
            return false;
        } else {
            return true;
        }
    }




    /**
     * Registers only when not already registered, because EventBus rejects a second registration
     * of the same subscriber; then it refreshes the status, reruns init and re-reads the provider
     * flags, which may have changed in the settings screen that showSettingsAlert opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this)) {EventBus.getDefault().register(this);}
        handleSync();
        init();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop while the screen is away; onResume starts them again through init().
        locationManager.removeUpdates(this);
    }

    /**
     * Network is tried first, and its last known fix is passed to onLocationChanged at once, so
     * coordinates exist before any update arrives. GPS is added only when no network fix was
     * obtained, including when the network provider is on but has no last known fix, so both
     * listeners can end up registered. A minimum time and distance of 0 ask for every update.
     */
    public void gps()
    {
        Location location = null;
        if (isNetworkEnabled) {
            // With neither permission granted, the settings dialog is shown and the method returns
            // before any listener is registered.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                showSettingsAlert();
                return;
            }

            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

            // Getting Location
            if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    onLocationChanged(location);
                }
            }

        }
        // If GPS enabled and no network fix, get latitude/longitude using GPS Services
        if (isGPSEnabled && location==null ) {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, this);

            // Getting Location
            if (locationManager != null) {
                location = locationManager
                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    onLocationChanged(location);
                }
            }
        }
    }

    /**
     * The positive button opens the system location source settings; Cancel only closes the
     * dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Location Settings");
        alertDialog.setMessage("Enable your Gps");
        alertDialog.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                AttendanceActivity.this.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Each update from either provider overwrites the coordinates; below API 18 isFromMock is
     * never set and stays false.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude=location.getLatitude();
        longitude=location.getLongitude();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isFromMock = location.isFromMockProvider();
        }
    }

    /**
     * Provider status, enable and disable callbacks are ignored; the provider flags are re-read
     * only in enableThings and onResume.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

}
