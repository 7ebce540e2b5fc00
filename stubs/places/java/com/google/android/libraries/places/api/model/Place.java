// Stand-in for com.google.android.libraries.places.api.model.Place of the Google Places SDK (no
// served version links here). A plain value object: id, name, address and types, built with
// Place.builder() by whoever supplies the current places (a test or a server stand-in).
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK's Place, this one keeps only id, name, address and types, with no getLatLng or
 * other getters, so a built place carries no location even when LAT_LNG is requested.
 */
public final class Place {

    /** Fields a request may ask for. */
    public enum Field {
        /**
         * Only five of the SDK's many fields are listed here, so requests for others such as phone
         * number or rating cannot be written against this stub.
         */
        ID,
        NAME,
        ADDRESS,
        LAT_LNG,
        TYPES
    }

    /** Place types. */
    public enum Type {
            ACCOUNTING,
            ADMINISTRATIVE_AREA_LEVEL_1,
            ADMINISTRATIVE_AREA_LEVEL_2,
            ADMINISTRATIVE_AREA_LEVEL_3,
            ADMINISTRATIVE_AREA_LEVEL_4,
            ADMINISTRATIVE_AREA_LEVEL_5,
            AIRPORT,
            AMUSEMENT_PARK,
            AQUARIUM,
            ARCHIPELAGO,
            ART_GALLERY,
            ATM,
            BAKERY,
            BANK,
            BAR,
            BEAUTY_SALON,
            BICYCLE_STORE,
            BOOK_STORE,
            BOWLING_ALLEY,
            BUS_STATION,
            CAFE,
            CAMPGROUND,
            CAR_DEALER,
            CAR_RENTAL,
            CAR_REPAIR,
            CAR_WASH,
            CASINO,
            CEMETERY,
            CHURCH,
            CITY_HALL,
            CLOTHING_STORE,
            COLLOQUIAL_AREA,
            CONTINENT,
            CONVENIENCE_STORE,
            COUNTRY,
            COURTHOUSE,
            DENTIST,
            DEPARTMENT_STORE,
            DOCTOR,
            DRUGSTORE,
            ELECTRICIAN,
            ELECTRONICS_STORE,
            EMBASSY,
            ESTABLISHMENT,
            FINANCE,
            FIRE_STATION,
            FLOOR,
            FLORIST,
            FOOD,
            FUNERAL_HOME,
            FURNITURE_STORE,
            GAS_STATION,
            GENERAL_CONTRACTOR,
            GEOCODE,
            GROCERY_OR_SUPERMARKET,
            GYM,
            HAIR_CARE,
            HARDWARE_STORE,
            HEALTH,
            HINDU_TEMPLE,
            HOME_GOODS_STORE,
            HOSPITAL,
            INSURANCE_AGENCY,
            INTERSECTION,
            JEWELRY_STORE,
            LAUNDRY,
            LAWYER,
            LIBRARY,
            LIGHT_RAIL_STATION,
            LIQUOR_STORE,
            LOCALITY,
            LOCAL_GOVERNMENT_OFFICE,
            LOCKSMITH,
            LODGING,
            MEAL_DELIVERY,
            MEAL_TAKEAWAY,
            MOSQUE,
            MOVIE_RENTAL,
            MOVIE_THEATER,
            MOVING_COMPANY,
            MUSEUM,
            NATURAL_FEATURE,
            NEIGHBORHOOD,
            NIGHT_CLUB,
            OTHER,
            PAINTER,
            PARK,
            PARKING,
            PET_STORE,
            PHARMACY,
            PHYSIOTHERAPIST,
            PLACE_OF_WORSHIP,
            PLUMBER,
            PLUS_CODE,
            POINT_OF_INTEREST,
            POLICE,
            POLITICAL,
            POSTAL_CODE,
            POSTAL_CODE_PREFIX,
            POSTAL_CODE_SUFFIX,
            POSTAL_TOWN,
            POST_BOX,
            POST_OFFICE,
            PREMISE,
            PRIMARY_SCHOOL,
            REAL_ESTATE_AGENCY,
            RESTAURANT,
            ROOFING_CONTRACTOR,
            ROOM,
            ROUTE,
            RV_PARK,
            SCHOOL,
            SECONDARY_SCHOOL,
            SHOE_STORE,
            SHOPPING_MALL,
            SPA,
            STADIUM,
            STORAGE,
            STORE,
            STREET_ADDRESS,
            STREET_NUMBER,
            SUBLOCALITY,
            SUBLOCALITY_LEVEL_1,
            SUBLOCALITY_LEVEL_2,
            SUBLOCALITY_LEVEL_3,
            SUBLOCALITY_LEVEL_4,
            SUBLOCALITY_LEVEL_5,
            SUBPREMISE,
            SUBWAY_STATION,
            SUPERMARKET,
            SYNAGOGUE,
            TAXI_STAND,
            TOURIST_ATTRACTION,
            TOWN_SQUARE,
            TRAIN_STATION,
            TRANSIT_STATION,
            TRAVEL_AGENCY,
            UNIVERSITY,
            VETERINARY_CARE,
            ZOO
    }

    private final String id;
    private final String name;
    private final String address;
    private final List<Type> types;

    private Place(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.address = builder.address;
        this.types = builder.types == null ? null : Collections.unmodifiableList(new ArrayList<>(builder.types));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** The place's types, or null when none were given. */
    public List<Type> getTypes() {
        return types;
    }

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private List<Type> types;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setTypes(List<Type> types) {
            this.types = types;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
