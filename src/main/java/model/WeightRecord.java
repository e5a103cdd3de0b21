/*
 * Room entity for the weight table that also travels between screens as a Parcelable. Room can
 * build it only from the public constructor, because the Parcel constructor is marked @Ignore. The
 * id, which that constructor does not take, goes through setId. writeToParcel and the Parcel
 * constructor must keep the same field order and types, with id last, for a record to survive the
 * trip intact.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One weight entry, a row of the weight table. The row with checkFirst 1 is the first weight
 * (with height, start and target weight); the others are later entries. Units are kept as the
 * labels the user picked. Passed between screens in intent extras.
 */
@Entity(tableName = "weight")
public class WeightRecord implements Parcelable {
    private String date;

    private double height;

    @ColumnInfo(name = "type_height")
    private String typeHeight;

    @ColumnInfo(name = "start_weight")
    private double startWeight;

    @ColumnInfo(name = "type_start_weight")
    private String typeStartWeight;

    /**
     * All three measurements share the one unit label held in typeMeasurement.
     */
    private double measurement1;

    private double measurement2;

    private double measurement3;

    @ColumnInfo(name = "type_measurement")
    private String typeMeasurement;

    @ColumnInfo(name = "target_weight")
    private double targetWeight;

    @ColumnInfo(name = "type_target_weight")
    private String typeTargetWeight;

    @ColumnInfo(name = "current_weight")
    private double currentWeight;

    @ColumnInfo(name = "type_current_weight")
    private String typeCurrentWeight;

    /**
     * 1 marks the first-weight row. The constructor stores any int as given.
     */
    @ColumnInfo(name = "check_first")
    private int checkFirst;

    /**
     * 0 on a new record. Room's autoGenerate treats 0 as unset and assigns a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Parameter order follows the field order that writeToParcel uses. id is not taken here, so it
     * stays 0 until setId or Room sets it.
     */
    public WeightRecord(String date, double height, String typeHeight, double startWeight,
                        String typeStartWeight, double measurement1, double measurement2,
                        double measurement3, String typeMeasurement, double targetWeight,
                        String typeTargetWeight, double currentWeight, String typeCurrentWeight,
                        int checkFirst) {
        this.date = date;
        this.height = height;
        this.typeHeight = typeHeight;
        this.startWeight = startWeight;
        this.typeStartWeight = typeStartWeight;
        this.measurement1 = measurement1;
        this.measurement2 = measurement2;
        this.measurement3 = measurement3;
        this.typeMeasurement = typeMeasurement;
        this.targetWeight = targetWeight;
        this.typeTargetWeight = typeTargetWeight;
        this.currentWeight = currentWeight;
        this.typeCurrentWeight = typeCurrentWeight;
        this.checkFirst = checkFirst;
    }

    /**
     * Reads in exactly the order writeToParcel writes. One mismatch shifts every later value into
     * the wrong field. A string written as null reads back as null.
     */
    @Ignore
    protected WeightRecord(Parcel in) {
        date = in.readString();
        height = in.readDouble();
        typeHeight = in.readString();
        startWeight = in.readDouble();
        typeStartWeight = in.readString();
        measurement1 = in.readDouble();
        measurement2 = in.readDouble();
        measurement3 = in.readDouble();
        typeMeasurement = in.readString();
        targetWeight = in.readDouble();
        typeTargetWeight = in.readString();
        currentWeight = in.readDouble();
        typeCurrentWeight = in.readString();
        checkFirst = in.readInt();
        // Read last, matching the final write in writeToParcel.
        id = in.readInt();
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild records from a
     * Parcel.
     */
    public static final Creator<WeightRecord> CREATOR = new Creator<WeightRecord>() {
        @Override
        public WeightRecord createFromParcel(Parcel in) {
            return new WeightRecord(in);
        }

        @Override
        public WeightRecord[] newArray(int size) {
            // All slots start null for the caller to fill.
            return new WeightRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeDouble(height);
        dest.writeString(typeHeight);
        dest.writeDouble(startWeight);
        dest.writeString(typeStartWeight);
        dest.writeDouble(measurement1);
        dest.writeDouble(measurement2);
        dest.writeDouble(measurement3);
        dest.writeString(typeMeasurement);
        dest.writeDouble(targetWeight);
        dest.writeString(typeTargetWeight);
        dest.writeDouble(currentWeight);
        dest.writeString(typeCurrentWeight);
        dest.writeInt(checkFirst);
        // Written so a parcelled record keeps its database key on the receiving screen.
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    public String getDate() {
        return date;
    }

    /**
     * Date and id are the only fields that can change after construction.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public double getHeight() {
        return height;
    }

    public String getTypeHeight() {
        return typeHeight;
    }

    public double getStartWeight() {
        return startWeight;
    }

    public String getTypeStartWeight() {
        return typeStartWeight;
    }

    public double getMeasurement1() {
        return measurement1;
    }

    public double getMeasurement2() {
        return measurement2;
    }

    public double getMeasurement3() {
        return measurement3;
    }

    public String getTypeMeasurement() {
        return typeMeasurement;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public String getTypeTargetWeight() {
        return typeTargetWeight;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public String getTypeCurrentWeight() {
        return typeCurrentWeight;
    }

    public int getCheckFirst() {
        return checkFirst;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
