package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.AccountStatus
import com.zaldarix.android.api.enums.IntegrationType

/**
 * The class which represents a session with the API.
 *
 * @property user The authenticated user.
 * @property company The company associated with the authenticated user.
 * @property companySettings The authenticated user's company settings.
 * @property locations The locations which the authenticated user has access to.
 * @property roles The roles which the authenticated user has access to.
 * @property departments The departments which the authenticated user has access to.
 * @property addons The addons which the authenticated user has access to.
 * @property integrations The integrations which the authenticated user has access to.
 * @property plan The plan which the authenticated user has access to.
 * @property features The features which are enabled for the authenticated user's company.
 * @property permission The permissions which the authenticated user has.
 */
data class Session (
  @SerializedName("user") var user: User = User(),
  @SerializedName("company") val company: Company = Company(),
  @SerializedName("permission") val permission: Permission = Permission(),
  @SerializedName("location") val locations: ArrayList<Location> = ArrayList(),
  @SerializedName("role") val roles: ArrayList<Role> = ArrayList(),
  @SerializedName("department") val departments: ArrayList<Department> = ArrayList(),
  @SerializedName("addon") val addons: Addons = Addons(),
  @SerializedName("integration") val integrations: ArrayList<Integration> = ArrayList(),
  @SerializedName("plan") val plan: Plan = Plan(),
  @SerializedName("feature") var features: ArrayList<Feature> = ArrayList(),
  @SerializedName("company_settings") val companySettings: CompanySettings = CompanySettings()
) : Parcelable {

  /**
   * Fields are read in exactly the order writeToParcel writes them; reordering either side without
   * the other shifts every later field onto the wrong reader. Each read is forced non-null, so a
   * parcel written with a null entry throws here instead of yielding a partial session.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(User::class.java.classLoader)!!,
    parcel.readParcelable(Company::class.java.classLoader)!!,
    parcel.readParcelable(Permission::class.java.classLoader)!!,
    parcel.createTypedArrayList(Location)!!,
    parcel.createTypedArrayList(Role)!!,
    parcel.createTypedArrayList(Department)!!,
    parcel.readParcelable(Addons::class.java.classLoader)!!,
    parcel.createTypedArrayList(Integration)!!,
    parcel.readParcelable(Plan::class.java.classLoader)!!,
    parcel.createTypedArrayList(Feature)!!,
    parcel.readParcelable(CompanySettings::class.java.classLoader)!!
  )

  /**
   * Whether the session has a labor integration for each of its locations
   * @return True if there is a labor integration for each location, false otherwise
   */
  fun hasLaborIntegrationAtAllLocations(): Boolean = locations.all { location ->
      integrations.any { integration ->
          integration.type == IntegrationType.LABOR && location.id == integration.locationId
      }
  }

  /**
   * Returns a list of locations which have a labor integration.
   *
   * @return A list of locations which have a labor integration.
   */
  fun locationsWithLaborIntegrations(): List<Location> = locations.filter { location ->
      integrations.any { integration ->
        integration.type == IntegrationType.LABOR && location.id == integration.locationId
      }
  }

  /**
   * Returns a list of locations which have a sales integration.
   *
   * @return A list of locations which have a sales integration.
   */
  fun locationsWithSalesIntegrations(): List<Location> = locations.filter {  location ->
    integrations.any { integration ->
      integration.type == IntegrationType.SALES && location.id == integration.locationId
    }
  }

  /**
   * Returns true if the session has the specified feature enabled.
   *
   * @param feature The feature to check for.
   * @return True if the session has the specified feature enabled, false otherwise.
   */
  fun hasFeature(feature: String): Boolean = features.any { it.name == feature && it.enabled }

  /**
   * Whether or not the session has Shift Pool enabled.
   */
  fun hasShiftPool(): Boolean = company.hasShiftPool && plan.hasFeatureShiftPool

  /**
   * Copies into a new ArrayList so later changes to the caller's list do not alter the session's
   * features, and the stored type stays the ArrayList that writeTypedList and Gson expect.
   */
  fun setFeatures(features : List<Feature>) {
    this.features = ArrayList(features)
  }

  /**
   * Nested objects go through writeParcelable, which also records the class name, while lists use
   * writeTypedList, which does not; the constructor must pair readParcelable and
   * createTypedArrayList the same way for each slot.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(user, flags)
    parcel.writeParcelable(company, flags)
    parcel.writeParcelable(permission, flags)
    // An empty list round-trips as an empty list, so an empty locations list makes
    // hasLaborIntegrationAtAllLocations true, since all() on nothing is true.
    parcel.writeTypedList(locations)
    parcel.writeTypedList(roles)
    parcel.writeTypedList(departments)
    parcel.writeParcelable(addons, flags)
    parcel.writeTypedList(integrations)
    parcel.writeParcelable(plan, flags)
    parcel.writeTypedList(features)
    parcel.writeParcelable(companySettings, flags)
  }

  /**
   * Whether or not the session is active: the user is active and the company is active or in trial.
   */
  fun isActive(): Boolean = user.active && (company.status == AccountStatus.ACTIVE ||
      company.status == AccountStatus.TRIAL)

  /**
   * No field holds a file descriptor, so no content flags are reported.
   */
  override fun describeContents(): Int = 0

  /**
   * Android looks up a static CREATOR field by reflection; naming the companion CREATOR supplies
   * it without a separate field.
   */
  companion object CREATOR : Parcelable.Creator<Session> {
    override fun createFromParcel(parcel: Parcel): Session = Session(parcel)

    /**
     * Slots start null and are filled by the framework as elements are read.
     */
    override fun newArray(size: Int): Array<Session?> = Array(size) { null }
  }
}
