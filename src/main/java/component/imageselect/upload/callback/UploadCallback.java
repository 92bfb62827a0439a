package component.imageselect.upload.callback;

import component.imageselect.uploadnew.model.UploadNewEntity;

import java.util.List;

/**
 * Told of pictures uploaded through the picker: one address, or the list of uploaded entries.
 */
public interface UploadCallback {
    void uploadSuccess(String url);

    void uploadNewSuccess(List<UploadNewEntity> list);
}
