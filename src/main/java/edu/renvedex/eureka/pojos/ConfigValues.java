/*
 * Holds app-wide settings read from Firebase Realtime Database, whose stored keys match the public
 * field names exactly.
 */
package edu.renvedex.eureka.pojos;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in the stored data that have no matching field are ignored.
 */
@IgnoreExtraProperties
public class ConfigValues {

  public Boolean maintenance;
  public Integer minimum_version;
  public Integer latest_app_version;

  public ConfigValues() {}

  public ConfigValues(Boolean maintenance, Integer minimum_version, Integer latest_app_version) {
    this.maintenance = maintenance;
    this.minimum_version = minimum_version;
    this.latest_app_version = latest_app_version;
  }
}
