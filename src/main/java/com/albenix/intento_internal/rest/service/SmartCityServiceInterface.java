/*
 * Declares the smart-city endpoints as Retrofit GET methods whose arguments all travel as URL
 * query parameters. Each @Query name becomes a key and each argument its value, appended in
 * parameter order and resolved against whatever base URL the creating adapter holds. Four form
 * methods share one path and differ only in their key sets, while update and storeEnquiry have
 * their own paths. storeLogin alone returns the raw body, which DataEntryOfflineService parses
 * itself; the rest are converted into RestModel by the adapter's converter.
 */
package com.albenix.intento_internal.rest.service;

import com.albenix.intento_internal.rest.model.RestModel;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The methods only describe requests: calling one returns an unsent Call, and the network is used
 * only when the caller runs execute or enqueue on it.
 */
public interface SmartCityServiceInterface {

    /**
     * id is a long, so it is written in decimal, e.g. 1047 gives id=1047. Being primitive it is
     * always sent, whereas a null String argument is left out of the query by Retrofit.
     */
    @GET("admin/updateDelayStatusSmartCityStat.php")
    Call<RestModel> update(@Query("id") long serverInstanceId, @Query("isResolved") String isResolved);

    /**
     * Fifteen String keys, any of which disappears from the URL when its argument is null. Keys go
     * out with their exact case, so SiteName and Level1 keep their capitals while siteId does not.
     */
    @GET("admin/storeEnquiryInformation.php")
    Call<RestModel> storeEnquiry(@Query("portfolioId") String portfolioId,
                                 @Query("type") String type,
                                 @Query("userid") String userid,
                                 @Query("projectId") String projectId,
                                 @Query("ddate") String ddate,
                                 @Query("SiteName") String siteName,
                                 @Query("siteId") String siteId,
                                 @Query("Level1") String level1,
                                 @Query("Level2") String level2,
                                 @Query("Level3") String level3,
                                 @Query("Level4") String level4,
                                 @Query("Level5") String level5,
                                 @Query("equipments") String equipments,
                                 @Query("labor") String labor,
                                 @Query("material") String material
    );

    /**
     * SmartCityService.storeLogin fills latitude, longitude and location from different getters
     * depending on logintype. The user key here is userId, while the other endpoints send userid;
     * keys go out exactly as written. The raw ResponseBody can be read only once, so the caller
     * reads it into a string before parsing.
     */
    @GET("internal/storelogin.php")
    Call<ResponseBody> storeLogin(@Query("logintype") String loginType,
                                  @Query("userId") String userId,
                                  @Query("projectId") String projectId,
                                  @Query("ddate") String ddate,
                                  @Query("applogin") String applogin,
                                  @Query("applogout") String applogout,
                                  @Query("latitude") String latitude,
                                  @Query("longitude") String longitude,
                                  @Query("location") String location
              );

    /**
     * Building form: type and the shared keys (portfolioId, projectId, area, ddate, edate,
     * location, activityStatus, hindDetails, isResolved, userid) travel with the build-prefixed
     * keys. latitude and longitude are doubles written as Java decimal text, e.g. 18.5 gives
     * latitude=18.5. Being primitive, they are sent even when 0.0, and renaming any key changes
     * the request the server receives.
     */
    @GET("admin/storeinfosmartform.php")
    Call<RestModel> building(
            @Query("type") String type,
            @Query("portfolioId") String portfolioId,
            @Query("projectId") String projectId,
            @Query("area") String area,
            @Query("ddate") String ddate,
            @Query("buildSiteName") String buildSiteName,
            @Query("buildLevel1") String buildLevel1,
            @Query("buildLevel2") String buildLevel2,
            @Query("buildLevel3") String buildLevel3,
            @Query("buildLevel4") String buildLevel4,
            @Query("buildLevel5") String buildLevel5,
            @Query("buildSiteId") String buildSiteId,
            @Query("buildWBSName") String buildWBSName,
            @Query("buildWBSActivity") String buildWBSActivity,
            @Query("buildQWork") String buildQWork,
            @Query("buildTypeLabor") String buildTypeLabor,
            @Query("buildNoLabor") String buildNoLabor,
            @Query("buildAvgWorking") String buildAvgWorking,
            @Query("buildEquipUsed") String buildEquipUsed,
            @Query("buildNoEquip") String buildNoEquip,
            @Query("buildHind") String buildHind,
            @Query("builEquipments") String builEquipments,
            @Query("builLabors") String builLabors,
            @Query("edate") String edate,
            @Query("location") String location,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("activityStatus") String activityStatus,
            @Query("hindDetails") String hindDetails,
            @Query("isResolved") String isResolved,
            @Query("userid") String userid
    );

    /**
     * Road form on the same path, with road-prefixed keys including roadChainageFrom and
     * roadChainageTo. longitude follows isResolved here, so it appears after isResolved rather
     * than next to latitude. Callers pass arguments by position and all but the two coordinates
     * are Strings, so a swapped pair still compiles and silently sends values under the wrong
     * keys.
     */
    @GET("admin/storeinfosmartform.php")
    Call<RestModel> road(
            @Query("type") String type,
            @Query("portfolioId") String portfolioId,
            @Query("projectId") String projectId,
            @Query("area") String area,
            @Query("ddate") String ddate,
            @Query("roadSiteName") String roadSiteName,
            @Query("roadLevel1") String roadLevel1,
            @Query("roadLevel2") String roadLevel2,
            @Query("roadLevel3") String roadLevel3,
            @Query("roadLevel4") String roadLevel4,
            @Query("roadLevel5") String roadLevel5,
            @Query("roadSiteId") String roadSiteId,
            @Query("roadWBSName") String roadWBSName,
            @Query("roadWBSActivity") String roadWBSActivity,
            @Query("roadChainageFrom") String roadChainageFrom,
            @Query("roadChainageTo") String roadChainageTo,
            @Query("roadWidth") String roadWidth,
            @Query("roadThickness") String roadThickness,
            @Query("roadNolabour") String roadNolabour,
            @Query("roadAvgWorking") String roadAvgWorking,
            @Query("roadEquip") String roadEquip,
            @Query("roadNoEquip") String roadNoEquip,
            @Query("roadHind") String roadHind,
            @Query("roadEquipments") String roadEquipments,
            @Query("roadLabors") String roadLabors,
            @Query("edate") String edate,
            @Query("location") String location,
            @Query("latitude") double latitude,
            @Query("activityStatus") String activityStatus,
            @Query("hindDetails") String hindDetails,
            @Query("isResolved") String isResolved,
            @Query("longitude") double longitude,
            @Query("userid") String userid
    );

    /**
     * Structure form: besides the shared area it also sends structArea, and structHind sits
     * between activityStatus and hindDetails, so positional arguments must follow this list rather
     * than the building method's.
     */
    @GET("admin/storeinfosmartform.php")
    Call<RestModel> structure(
            @Query("type") String type,
            @Query("portfolioId") String portfolioId,
            @Query("projectId") String projectId,
            @Query("area") String area,
            @Query("ddate") String ddate,
            @Query("structSiteName") String structSiteName,
            @Query("structLevel1") String structLevel1,
            @Query("structLevel2") String structLevel2,
            @Query("structLevel3") String structLevel3,
            @Query("structLevel4") String structLevel4,
            @Query("structLevel5") String structLevel5,
            @Query("structArea") String structArea,
            @Query("structSiteId") String structSiteId,
            @Query("structWBSName") String structWBSName,
            @Query("structWBSActivity") String structWBSActivity,
            @Query("structChainageFrom") String structChainageFrom,
            @Query("structChainageTo") String structChainageTo,
            @Query("structWidth") String structWidth,
            @Query("structThickness") String structThickness,
            @Query("structNolabour") String structNolabour,
            @Query("structAvgWorking") String structAvgWorking,
            @Query("structEquip") String structEquip,
            @Query("structNoEquip") String structNoEquip,
            @Query("structEquipments") String structEquipments,
            @Query("structLabors") String structLabors,
            @Query("edate") String edate,
            @Query("location") String location,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("activityStatus") String activityStatus,
            @Query("structHind") String structHind,
            @Query("hindDetails") String hindDetails,
            @Query("isResolved") String isResolved,
            @Query("userid") String userid
    );

    /**
     * Service form: it sends serviceLength and serviceQwork and has no counterpart of
     * buildEquipUsed or buildNoEquip. Code adapted from the building or road methods must drop
     * those arguments and keep the remaining order.
     */
    @GET("admin/storeinfosmartform.php")
    Call<RestModel> service(
            @Query("type") String type,
            @Query("portfolioId") String portfolioId,
            @Query("projectId") String projectId,
            @Query("area") String area,
            @Query("ddate") String ddate,
                 @Query("serviceSiteName") String serviceSiteName,
                 @Query("serviceLevel1") String serviceLevel1,
                 @Query("serviceLevel2") String serviceLevel2,
                 @Query("serviceLevel3") String serviceLevel3,
                 @Query("serviceLevel4") String serviceLevel4,
                 @Query("serviceLevel5") String serviceLevel5,
                 @Query("serviceSiteId") String serviceSiteId,
                 @Query("serviceWBSName") String serviceWBSName,
                 @Query("serviceWBSActivity") String serviceWBSActivity,
                 @Query("serviceChainageFrom") String serviceChainageFrom,
                 @Query("serviceChainageTo") String serviceChainageTo,
                 @Query("serviceLength") String serviceLength,
                 @Query("serviceQwork") String serviceQwork,
                 @Query("serviceNoLabor") String serviceNoLabor,
                 @Query("serviceAvgWork") String serviceAvgWork,
                 @Query("serviceHind") String serviceHind,
                 @Query("serviceEquipments") String serviceEquipments,
                 @Query("serviceLabors") String serviceLabors,
                 @Query("edate") String edate,
                 @Query("location") String location,
                 @Query("latitude") double latitude,
                 @Query("longitude") double longitude,
                 @Query("activityStatus") String activityStatus,
                 @Query("hindDetails") String hindDetails,
                 @Query("isResolved") String isResolved,
                 @Query("userid") String userid
    );
}
