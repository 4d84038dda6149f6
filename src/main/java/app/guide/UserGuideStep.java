/*
 * Value pairing two int ids, image and message, with equality and hashing over both.
 */
package app.guide;

public final class UserGuideStep {
    public final int image;
    public final int message;

    public UserGuideStep(int i, int i2) {
        this.image = i;
        this.message = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UserGuideStep) && this.image == ((UserGuideStep) obj).image && this.message == ((UserGuideStep) obj).message;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * image + message, since Integer.hashCode returns its argument; image 2 and
        // message 3 give 65.
        return Integer.hashCode(this.message) + (Integer.hashCode(this.image) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserGuideStep(image=").append(this.image).append(", message=").append(this.message).append(")").toString();
    }
}
