/*
 * Serializable order request that carries abroad code and name, a general note, an order note, a
 * receive address id, and a list of productCategoryListBean entries. It has only plain accessors
 * with no defaults or checks. The general note and the order note are separate fields, and each
 * must be set on its own.
 */
package com.meldatra.vcoin.bean;

import java.io.Serializable;
import java.util.List;

public class CreateRMBOrderBean implements Serializable {
   private String abroadCode;
    private String abroadName;
   private String note;
   private String orderNote;
   private String receiveAddressId;
   /**
    * The element type's lowercase name is its real class name; the list is stored and returned by
    * reference.
    */
   private List<productCategoryListBean> productCategoryList;

    public String getAbroadCode() {
        return abroadCode;
    }

    public void setAbroadCode(String abroadCode) {
        this.abroadCode = abroadCode;
    }

    public String getAbroadName() {
        return abroadName;
    }

    public void setAbroadName(String abroadName) {
        this.abroadName = abroadName;
    }

    public String getNote() {
       return note;
   }

   public void setNote(String note) {
       this.note = note;
   }

   public String getOrderNote() {
       return orderNote;
   }

   public void setOrderNote(String orderNote) {
       this.orderNote = orderNote;
   }

   public String getReceiveAddressId() {
       return receiveAddressId;
   }

   public void setReceiveAddressId(String receiveAddressId) {
       this.receiveAddressId = receiveAddressId;
   }

   public List<productCategoryListBean> getProductCategoryList() {
       return productCategoryList;
   }

   public void setProductCategoryList(List<productCategoryListBean> productCategoryList) {
       this.productCategoryList = productCategoryList;
   }
}
