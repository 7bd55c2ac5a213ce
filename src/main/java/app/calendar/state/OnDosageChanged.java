/*
 * Immutable form action carrying the dosage value as a String, so it holds raw text and compares
 * by its characters.
 */
package app.calendar.state;

final public class OnDosageChanged extends FormAction {

    public final String dosageValue;

    public OnDosageChanged(String dosageValue) {
        this.dosageValue = dosageValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnDosageChanged other)) return false;
        return (dosageValue.equals(other.dosageValue));
    }

    @Override
    public int hashCode() {
        // String.hashCode stays consistent with the String.equals comparison in equals.
        return dosageValue.hashCode();
    }

    @Override
    public String toString() {
        return "OnDosageChanged(dosageValue=" + dosageValue + ")";
    }

}
