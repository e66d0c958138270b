/*
 * Serializable holder for one page of mall data: the page number, a total count kept as text,
 * banner entries, categories and two lists of MallCategoryShop items. Every accessor returns or
 * replaces the list reference itself, without copying.
 */
package com.galretec.common.base;

import com.galretec.common.bean.MallCategoryShop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallDefaultChild implements Serializable {
 /**
  * Primitive int, so an absent value reads as 0.
  */
 private int page;
 /**
  * Kept as a string; parse it before comparing it with page or list sizes.
  */
 private String total_num;
 private List<BannerInfo> banner;
 private ArrayList<MallCategoryClassA> category;
 private ArrayList<MallCategoryShop> goods_list;
 private ArrayList<MallCategoryShop> list;

 public int getPage() {
  return page;
 }

 public void setPage(int page) {
  this.page = page;
 }

 public String getTotal_num() {
  return total_num;
 }

 public void setTotal_num(String total_num) {
  this.total_num = total_num;
 }

 public List<BannerInfo> getBanner() {
  return banner;
 }

 public void setBanner(List<BannerInfo> banner) {
  this.banner = banner;
 }

 public ArrayList<MallCategoryClassA> getCategory() {
  return category;
 }

 public void setCategory(ArrayList<MallCategoryClassA> category) {
  this.category = category;
 }

 public ArrayList<MallCategoryShop> getGoods_list() {
  return goods_list;
 }

 public void setGoods_list(ArrayList<MallCategoryShop> goods_list) {
  this.goods_list = goods_list;
 }

 public ArrayList<MallCategoryShop> getList() {
  return list;
 }

 public void setList(ArrayList<MallCategoryShop> list) {
  this.list = list;
 }
}
