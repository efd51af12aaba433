/*
 * Wraps InstansiRepository count queries in Response objects. Each method runs its query, then
 * sets status, message and data, with the message reading not found for an empty list and success
 * otherwise.
 */
package com.example.demomoocpppk_courses.services.instansi;

import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repositories.InstansiRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service

public class InstansiServiceImpl implements InstansiService {
    @Autowired
    private InstansiRepository instansiRepository;

    @Override
    public Response findByInstansiIsActive(Integer isActive, Boolean isDeleted, Integer tahun) {
        // Each element is an Object[] of instansi and its count, passed on unchanged as the
        // response data.
        List<Object[]> instansi = instansiRepository.findByInstansiIsActive(isActive, isDeleted, tahun);
        Response response = new Response();
        // Both branches set the same status value and the same data; only the message differs
        // between empty and non-empty results.
        if (instansi.size() == 0){
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(instansi);
        } else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            response.setData(instansi);
        }
        return response;
    }

    @Override
    public Response findByIsActive(Integer isActive, Boolean isDeleted, Integer tahun) {
        List<Object[]> instansi = instansiRepository.findByIsActive(isActive, isDeleted, tahun);
        Response response = new Response();
        if (instansi.size() == 0){
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("not found");
            response.setData(instansi);
        } else {
            response.setStatus(HttpStatus.CREATED.value());
            response.setMessage("success");
            // Only the first row is returned here, since the ungrouped count yields a single row;
            // the empty branch returns the whole empty list instead.
            response.setData(instansi.get(0));
        }
        return response;
    }
}
