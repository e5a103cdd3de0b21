package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One BMI calculation, a row of the bmi table. Height and weight are kept as typed, with the unit
 * labels the user picked. The natural order is newest first (highest id first): the BMI history
 * shows each row against the older one below it.
 */
@Entity(tableName = "bmi")
public class BmiRecord implements Comparable<BmiRecord> {
    private String gender;

    private int age;

    private String date;

    private double height;

    @ColumnInfo(name = "type_height")
    private String typeHeight;

    private double weight;

    @ColumnInfo(name = "type_weight")
    private String typeWeight;

    @PrimaryKey(autoGenerate = true)
    private int id;

    public BmiRecord(String gender, int age, String date, double height, String typeHeight,
                     double weight, String typeWeight) {
        this.gender = gender;
        this.age = age;
        this.date = date;
        this.height = height;
        this.typeHeight = typeHeight;
        this.weight = weight;
        this.typeWeight = typeWeight;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getHeight() {
        return height;
    }

    public String getTypeHeight() {
        return typeHeight;
    }

    public double getWeight() {
        return weight;
    }

    public String getTypeWeight() {
        return typeWeight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int compareTo(BmiRecord other) {
        return Integer.compare(other.id, id);
    }
}
