/*
 * Lets the user pick an address on a Baidu map and returns it to the caller. After location
 * permission is granted, one location fix centres the map, fills mPoiEntity with the coordinates
 * and a street name, and reverse-geocodes that point into a list of nearby places; each finished
 * map drag geocodes the new centre the same way. Tapping a nearby place marks it as the only
 * checked one and makes it mPoiEntity, which the confirm button returns. Typing asks for
 * suggestions in a fixed city, and tapping one returns it at once. The map view's lifecycle is
 * passed on, and the search objects are destroyed in onDestroy.
 */
package com.allavio.android.user.independent;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.api.http.xutils.util.LogUtils;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.PoiListAdapter;
import com.allavio.android.user.entity.PoiEntity;
import com.widget.library.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;
import app.util.PermissionHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AddressMapActivity extends BaseActivity implements TextView.OnEditorActionListener, OnGetSuggestionResultListener {

    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    LocationClient mLocationClient = null;

    private RecyclerView poiListView = null;
    private RecyclerView searchPoiListView = null;

    private View tipView = null;

    PoiListAdapter adapter = null;

    PoiListAdapter searchAdapter = null;

    /**
     * Holds the nearby places behind adapter; reverse-geocode results refill it in place.
     */
    private List<PoiEntity> poiEntityList = new ArrayList<>();

    /**
     * Holds the suggestions behind searchAdapter; it is cleared and refilled on each suggestion
     * result.
     */
    private List<PoiEntity> searchPoiEntityList = new ArrayList<>();

    private MyEditText poiSearchEdit = null;

    /**
     * Created when the field is set up, before onCreate; its result listener is attached in
     * onCreate.
     */
    private SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();

    /**
     * The address sent back on confirm. It starts with an empty address and name plus the caller's
     * uid, and is updated by the location fix and by taps in the nearby list; list rows are marked
     * checked when their uid matches it.
     */
    private PoiEntity mPoiEntity = null;

    /**
     * Written by the map-drag and location callbacks; the location callback reads them back to
     * build the point it geocodes.
     */
    private double latitude = 0d, longitude = 0d;

    PoiSearch poiSearch = null;

    GeoCoder geoCoder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map);
        setTitle("定位页");
        setAcTitle("定位页");
        findViewById(R.id.determine).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        String uid = getIntent().getStringExtra("uid");
        // Keeping the caller's uid lets a place chosen before show as checked in the lists when
        // its uid matches.
        this.mPoiEntity = new PoiEntity("", "", uid);
        // 地址搜索部分
        poiSearchEdit = findViewById(R.id.poi_search_edit);
        poiSearchEdit.setOnTextChangedListener(listener);
        poiSearchEdit.setOnEditorActionListener(this);
        tipView = findViewById(R.id.tipView);
        poiListView = findViewById(R.id.poi_list);
        poiListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiListAdapter(poiEntityList);
        poiListView.setAdapter(adapter);
        adapter.setOnItemClickListener(poiItemClickListener);


        searchPoiListView = findViewById(R.id.search_poi_list);
        searchPoiListView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new PoiListAdapter(searchPoiEntityList);
        searchPoiListView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(searchItemClickListener);

        // BD09LL matches the "bd09ll" set in startLocate, so location fixes and map coordinates
        // share one system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        BaiduMapOptions bdmap = new BaiduMapOptions();
        bdmap.rotateGesturesEnabled(false);
        bdmap.overlookingGesturesEnabled(false);
        bdmap.scaleControlEnabled(false);
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // The map view comes from the layout, so rotation and overlook gestures are turned off
        // through its UiSettings.
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mMapView.showScaleControl(false);
        //使能地图的定位功能
        mBaiduMap.setMyLocationEnabled(true); // 打开定位图层.
        mBaiduMap.setOnMapStatusChangeListener(statusChangeListener);
        //定位初始化
        try {
            // If the constructor throws, mLocationClient stays null; startLocate then skips
            // locating and only map drags fill the nearby list.
            mLocationClient = new LocationClient(getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FOLLOWING mode keeps the map centred on the location data that setMyLocation supplies.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 18, applied before any location is known.
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        poiSearch = PoiSearch.newInstance();
        geoCoder = GeoCoder.newInstance();
        // Granting permission starts locating and denying it closes the screen;
        // onRequestPermissionsResult makes the same choice from the system callback.
        PermissionHelper.requestPermissions(this, 0, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                LogUtils.d("------onPermissionGranted----");
                startLocate();

            }

            @Override
            public void onPermissionDenied() {
                finish();
            }
        });

    }


    /**
     * Coordinates are sent as strings, for example 29.5 becomes "29.5". Result code 100 goes back
     * with the address, name and uid extras.
     */
    private void chooseAddress(PoiEntity poiEntity) {
        Intent intent = new Intent();
        intent.putExtra("addrStr", poiEntity.getAddrStr());
        intent.putExtra("addname", poiEntity.getName());
        intent.putExtra("uid", poiEntity.getUid());
        intent.putExtra("longitude", "" + poiEntity.getLongitude());
        intent.putExtra("latitude", "" + poiEntity.getLatitude());
        setResult(100, intent);
        finish();
    }

    /**
     * 地址搜索点击事件
     */
    OnItemClickListener searchItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // A tap on a suggestion returns it at once, without the confirm button.
            if (searchPoiEntityList.size() > 0) {
                chooseAddress(searchPoiEntityList.get(position));
            }
        }
    };

    OnItemClickListener poiItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (poiEntityList.size() > 0) {
                // Single selection: only the tapped index is checked, and mPoiEntity becomes that
                // entry. For example, tapping position 2 of 5 unchecks 0, 1, 3 and 4.
                for (int i = 0; i < poiEntityList.size(); i++) {
                    poiEntityList.get(i).setCheck(i == position);
                    mPoiEntity = poiEntityList.get(i).isCheck() ? poiEntityList.get(i) : mPoiEntity;
                }
                // This adapter is the callback parameter, which is the nearby-list adapter this
                // listener was attached to.
                adapter.notifyDataSetChanged();
            }
        }
    };



    /**
     * 搜索页
     */
    private final MyEditText.TextChangedWatcher listener = new MyEditText.TextChangedWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Suggestions arrive asynchronously in onGetSuggestionResult; clearing the field hides
            // the suggestion list straight away.
            if (!TextUtils.isEmpty(s)) {
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).city("重庆").keyword(s.toString()));
            } else {
                searchPoiListView.setVisibility(View.GONE);
            }
        }
    };



    /**
     * 地图移动搜索
     */
    BaiduMap.OnMapStatusChangeListener statusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Only the end of a drag triggers a search, so each gesture costs one reverse geocode,
            // not one per frame.
            if (mapStatus != null && mapStatus.target != null) {
                latitude = mapStatus.target.latitude;
                longitude = mapStatus.target.longitude;
                earchPoi(mapStatus.target);
            }
        }
    };

    private void earchPoi(LatLng latLng) {
        // The shared geocoder gets a new listener on each call, so results are handled by the
        // listener set most recently.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {


            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    reverseGeoCodeResult.getAddress();
                    reverseGeoCodeResult.getCityCode();
                    // The nearby list is replaced only when the result has places; otherwise the
                    // previous entries stay shown.
                    if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                        poiEntityList.clear();
                        for (PoiInfo ss : reverseGeoCodeResult.getPoiList()) {
                            PoiEntity poiEntity = new PoiEntity(ss.address, ss.name, ss.uid);
                            // A row is checked only when mPoiEntity has a non-empty uid equal to
                            // the place's uid, so with an empty uid no row is checked.
                            poiEntity.setCheck(mPoiEntity != null && !TextUtils.isEmpty(mPoiEntity.getUid()) && mPoiEntity.getUid().equals(ss.uid));
                            poiEntity.setLatitude(ss.location.latitude);
                            poiEntity.setLongitude(ss.location.longitude);
                            poiEntityList.add(poiEntity);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        geoCoder.reverseGeoCode(reverseGeoCodeOption.location(latLng));
    }


    /**
     * Returns the first checked entry in list order, or a new entity with all three strings empty
     * when none is checked.
     */
    private PoiEntity getSelectedPoi(List<PoiEntity> poiList) {
        for (PoiEntity poiEntity : poiList) {
            if (poiEntity.isCheck()) {
                return poiEntity;
            }
        }
        return new PoiEntity("", "", "");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.determine) {
            TextUtils.isEmpty(poiSearchEdit.getText().toString());
            // Returns whatever mPoiEntity holds now: the tapped nearby place, or else the location
            // fix with its street name and coordinates.
            chooseAddress(mPoiEntity);
        } else if (viewId == R.id.cancel) {
            finish();
        }
    }

    //设置地图上的当前位置
    private void setMyLocation(float radius, double latitude, double longitude) {
        // Builds the location marker from the coordinates alone.
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);
    }

    //百度定位监听
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores null fixes and any fix that arrives after the map view is gone.
            if (location == null || mMapView == null) {
                return;
            }
            AddressMapActivity.this.latitude = location.getLatitude();
            AddressMapActivity.this.longitude = location.getLongitude();
            mPoiEntity.setLongitude(longitude);
            mPoiEntity.setLatitude(latitude);
            // The name is city, district and street joined with no separator, for example "A",
            // "B", "C" gives "ABC"; the address string is left unchanged.
            mPoiEntity.setName(location.getCity() + location.getDistrict() + location.getStreet());
            setMyLocation(location.getRadius(), location.getLatitude(), location.getLongitude());
            if (AddressMapActivity.this.mLocationClient != null) {
                // Stopping after the first fix means that, despite the one-second scan interval,
                // each startLocate gives a single fix.
                mLocationClient.stop();
            }
            earchPoi(new LatLng(latitude, longitude));

        }
    }

    private void startLocate() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Scan interval of 1000 ms.
        option.setScanSpan(1000); //1秒
        option.setIsNeedAddress(true); // 需要地址信息
        if (mLocationClient != null) {
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new MyLocationListener());
            //开始定位
            mLocationClient.start();
        }
        // The tip view is hidden even when there is no location client.
        tipView.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // Location updates are stopped before the map and search objects are destroyed.
        mMapView.onDestroy();
        geoCoder.destroy();
        poiSearch.destroy();
        mSuggestionSearch.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the live state of each requested permission rather than grantResults; if any one
        // is denied the screen closes, otherwise locating starts.
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_DENIED) {
                finish();
                return;
            }
        }
        startLocate();

    }

    /**
     * resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to the default handling.
        return false;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {


        // The list is cleared before the null check, so a result with no suggestions leaves it
        // empty.
        searchPoiEntityList.clear();
        List<SuggestionResult.SuggestionInfo> suggestionInfoList = suggestionResult.getAllSuggestions();
        if (suggestionInfoList != null) {
            for (SuggestionResult.SuggestionInfo s : suggestionInfoList) {
                // A suggestion's address is its city plus district, and its name is the suggestion
                // key.
                PoiEntity poiEntity = new PoiEntity(s.city + s.district, s.key, s.uid);
                if (s.pt != null) {
                    poiEntity.setLongitude(s.pt.longitude);
                    poiEntity.setLatitude(s.pt.latitude);
                }
                // Rows are marked only when mPoiEntity has a uid; otherwise every row keeps its
                // default check state.
                if (!TextUtils.isEmpty(mPoiEntity.getUid())) {
                    poiEntity.setCheck(mPoiEntity.getUid().equals(poiEntity.getUid()));
                    LogUtils2.logInfo("-------------dingwei=======  " + (s.pt != null));

                }
                searchPoiEntityList.add(poiEntity);
            }

            searchAdapter.notifyDataSetChanged();
            if (searchPoiEntityList.size() > 0) {
                searchPoiListView.setVisibility(View.VISIBLE);
            }
            // If the field was emptied while the request was in flight, the list stays hidden even
            // though results arrived.
            if (TextUtils.isEmpty(poiSearchEdit.getText().toString())) {
                searchPoiListView.setVisibility(View.GONE);
            }
        }
    }

}
