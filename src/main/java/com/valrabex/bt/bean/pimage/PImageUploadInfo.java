/*
 * Builds the parameters for uploading an edited image from a PImageInfo and a subject id. The
 * constructor copies the image size into a new PImageExif, turns every TagEditInfo into a
 * TagUploadInfo in list order, and stores the subject as type_id. The url stays empty until setUrl
 * is called. A null PImageInfo still gives a usable object, with a "0" by "0" exif and an empty
 * tag list.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传参数
 * 
 */
public class PImageUploadInfo {

    private String url = "";

    private String type_id = "";

    private PImageExif exif;

    private List<TagUploadInfo> tags;

    public PImageUploadInfo(PImageInfo pImageInfo, String subjectId) {
        initExif(pImageInfo);
        initTagUploadInfoList(pImageInfo);
        setType_id(subjectId);
    }

    private void initExif(PImageInfo pImageInfo) {
        exif = new PImageExif();
        if (pImageInfo != null) {
            // The int sizes become text; for example, a width of 640 is stored as "640".
            exif.setWidth(String.valueOf(pImageInfo.getImageWidth()));
            exif.setHeight(String.valueOf(pImageInfo.getImageHeight()));
        }
    }

    private void initTagUploadInfoList(PImageInfo pImageInfo) {
        tags = new ArrayList<TagUploadInfo>();
        if (pImageInfo != null) {
            List<TagEditInfo> tagInfoList = pImageInfo.getTagInfoList();
            if (!CollectionUtils.isEmpty(tagInfoList)) {
                for (int i = 0; i < tagInfoList.size(); i++) {
                    tags.add(new TagUploadInfo(tagInfoList.get(i)));
                }
            }
        }
    }

    public PImageExif getExif() {
        return exif;
    }

    public List<TagUploadInfo> getTags() {
        return tags;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUrl() {
        return url;
    }

    public void setTags(List<TagUploadInfo> arrayList) {
        // The list is cleared before the copy, so passing in the list returned by getTags leaves
        // it empty.
        tags.clear();
        if (arrayList != null && arrayList.size() > 0) {
            tags.addAll(arrayList);
        }
    }

    public void setType_id(String type_id) {
        this.type_id = StringUtils.filterNull(type_id);
    }

    public void setUrl(String url) {
        this.url = StringUtils.filterNull(url);
    }
}
