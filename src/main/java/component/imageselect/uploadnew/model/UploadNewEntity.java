package component.imageselect.uploadnew.model;

/**
 * One uploaded picture: its address.
 */
public class UploadNewEntity {
    public String url;
}
