package com.dalsanix.sunfacet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Homework. homework.assigned holds each homework a teacher gave one class
 * {job_a_id, teacher_id, class_no, title, content, arrange_date, stop_date, correct_status, files},
 * homework.submissions what a student handed in {job_h_id, job_a_id, student_id, headin_datetime, content,
 * correct_status, files}, homework.urges each reminder sent {teacher_id, idList, date_time}.
 * Pictures are served under <server>/upload/<school_no>/<teacher_no or student_no>/<file>, as the app joins them.
 */
class HomeworkCalls
{
	static final int PAGE_SIZE = 10;
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void register(final SchoolServer server)
	{
		server.on("assignHomework", call -> {
			String objectId = call.get("objectId");
			List<String> classes = new ArrayList<>();
			for (String classNo : (objectId == null ? "" : objectId).split(","))
			{
				if (SchoolServer.find(server.list("classes"), "class_no", classNo.trim()) == null)
				{
					return SchoolServer.answer("01", "没有这个班级: " + classNo.trim());
				}
				classes.add(classNo.trim());
			}
			for (String classNo : classes)
			{
				JsonObject homework = new JsonObject();
				homework.addProperty("job_a_id", nextId(assigned(server), "job_a_id"));
				homework.addProperty("teacher_id", call.get("teacherId"));
				homework.addProperty("class_no", classNo);
				homework.addProperty("title", call.get("title"));
				homework.addProperty("content", call.get("content"));
				homework.addProperty("arrange_date", LocalDateTime.now().format(TIME));
				homework.addProperty("stop_date", call.get("stopDate"));
				homework.addProperty("correct_status", 1);
				JsonArray files = new JsonArray();
				for (String file : call.files.keySet())
				{
					files.add(file);
				}
				homework.add("files", files);
				assigned(server).add(homework);
			}
			return SchoolServer.ok();
		});
		server.on("checkHomework", call -> {
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement element : assigned(server))
			{
				if (element.getAsJsonObject().get("teacher_id").getAsString().equals(call.get("teacherId")))
				{
					mine.add(0, element.getAsJsonObject());
				}
			}
			List<JsonObject> shown = SchoolServer.page(mine, call.get("pageNo"), PAGE_SIZE);
			JsonObject answer = SchoolServer.ok();
			if (!shown.isEmpty())
			{
				JsonArray homeworkList = new JsonArray();
				for (JsonObject homework : shown)
				{
					JsonObject row = new JsonObject();
					row.add("job_a_id", homework.get("job_a_id"));
					row.add("title", homework.get("title"));
					row.add("content", homework.get("content"));
					row.add("stop_date", homework.get("stop_date"));
					row.add("correct_status", homework.get("correct_status"));
					row.addProperty("class_name", SchoolServer.find(server.list("classes"), "class_no", homework.get("class_no").getAsString()).get("class_name").getAsString());
					row.addProperty("real_num", submissions(server, homework).size());
					row.addProperty("should_num", students(server, homework).size());
					homeworkList.add(row);
				}
				answer.add("homeworkList", homeworkList);
			}
			return answer;
		});
		server.on("homeworkDetail", call -> {
			JsonObject homework = homework(server, call.get("homeworkId"));
			if (homework == null)
			{
				return SchoolServer.answer("01", "没有这份作业");
			}
			JsonObject teacher = server.school.getAsJsonObject("teacher");
			JsonObject detail = new JsonObject();
			detail.add("title", homework.get("title"));
			detail.add("content", homework.get("content"));
			detail.add("stop_date", homework.get("stop_date"));
			detail.add("class_no", homework.get("class_no"));
			detail.addProperty("status", 1);
			detail.addProperty("real_num", submissions(server, homework).size());
			detail.addProperty("should_num", students(server, homework).size());
			JsonArray images = new JsonArray();
			for (JsonElement file : homework.getAsJsonArray("files"))
			{
				JsonObject image = picture(server, file.getAsString(), homework.get("class_no").getAsString());
				image.add("teacher_no", teacher.get("teacher_no"));
				images.add(image);
			}
			detail.add("homeworkImgs", images);
			return SchoolServer.ok("homework", detail);
		});
		server.on("finishWork", call -> {
			JsonObject homework = homework(server, call.get("homeworkId"));
			if (homework == null)
			{
				return SchoolServer.answer("01", "没有这份作业");
			}
			JsonArray finishWorkList = new JsonArray();
			for (JsonObject submission : submissions(server, homework))
			{
				JsonObject student = SchoolServer.find(server.list("students"), "student_id", submission.get("student_id").getAsString());
				JsonObject row = new JsonObject();
				row.add("job_h_id", submission.get("job_h_id"));
				row.add("student_no", student.get("student_id"));
				row.add("student_name", student.get("student_name"));
				row.addProperty("student_logo", "");
				row.add("class_no", student.get("class_no"));
				row.add("school_no", server.school.getAsJsonObject("teacher").get("school_no"));
				row.addProperty("parent_no", "P" + student.get("student_id").getAsString());
				row.add("headin_datetime", submission.get("headin_datetime"));
				row.add("content", submission.get("content"));
				row.add("correct_status", submission.get("correct_status"));
				row.addProperty("appendix_num", submission.getAsJsonArray("files").size());
				row.add("homeworkImgs", studentPictures(server, submission, student));
				finishWorkList.add(row);
			}
			return SchoolServer.ok("finishWorkList", finishWorkList);
		});
		server.on("theHomework", call -> {
			JsonObject homework = homework(server, call.get("theHomeworkId"));
			JsonObject submission = null;
			if (homework != null)
			{
				for (JsonObject handedIn : submissions(server, homework))
				{
					if (handedIn.get("student_id").getAsString().equals(call.get("studentId")))
					{
						submission = handedIn;
					}
				}
			}
			if (submission == null)
			{
				return SchoolServer.answer("01", "这个学生没有交这份作业");
			}
			JsonObject student = SchoolServer.find(server.list("students"), "student_id", call.get("studentId"));
			JsonObject teacher = server.school.getAsJsonObject("teacher");
			JsonObject detail = new JsonObject();
			detail.add("job_h_id", submission.get("job_h_id"));
			detail.add("job_a_id", homework.get("job_a_id"));
			detail.add("student_no", student.get("student_id"));
			detail.add("student_name", student.get("student_name"));
			detail.addProperty("student_logo", "");
			detail.add("school_no", teacher.get("school_no"));
			detail.add("teacher_no", teacher.get("teacher_no"));
			detail.add("teacher_name", teacher.get("teacher_name"));
			detail.add("subject_name", teacher.get("certificate_subject"));
			detail.add("arrange_date", homework.get("arrange_date"));
			detail.add("stop_date", homework.get("stop_date"));
			detail.add("date_time", submission.get("headin_datetime"));
			detail.add("h_content", submission.get("content"));
			detail.addProperty("h_status", 1);
			detail.add("correct_status", submission.get("correct_status"));
			detail.addProperty("r_content", "");
			detail.addProperty("appendix_num", submission.getAsJsonArray("files").size());
			detail.add("homeworkImgs", studentPictures(server, submission, student));
			detail.add("correctImgs", new JsonArray());
			return SchoolServer.ok("homework", detail);
		});
		server.on("unfinishedWork", call -> {
			JsonObject homework = homework(server, call.get("homeworkId"));
			if (homework == null)
			{
				return SchoolServer.answer("01", "没有这份作业");
			}
			List<String> done = new ArrayList<>();
			for (JsonObject submission : submissions(server, homework))
			{
				done.add(submission.get("student_id").getAsString());
			}
			JsonArray unfinishStudent = new JsonArray();
			for (JsonObject student : students(server, homework))
			{
				if (!done.contains(student.get("student_id").getAsString()))
				{
					JsonObject row = new JsonObject();
					row.add("student_no", student.get("student_id"));
					row.add("student_name", student.get("student_name"));
					row.addProperty("student_logo", "");
					unfinishStudent.add(row);
				}
			}
			return SchoolServer.ok("unfinishStudent", unfinishStudent);
		});
		server.on("urgeWork", call -> {
			JsonArray ids = new JsonArray();
			for (String id : call.get("idList").split(","))
			{
				if (SchoolServer.find(server.list("students"), "student_id", id.trim()) == null)
				{
					return SchoolServer.answer("01", "没有这个学生: " + id.trim());
				}
				ids.add(id.trim());
			}
			JsonObject urge = new JsonObject();
			urge.addProperty("teacher_id", call.get("teacherId"));
			urge.add("idList", ids);
			urge.addProperty("date_time", LocalDateTime.now().format(TIME));
			server.school.getAsJsonObject("homework").getAsJsonArray("urges").add(urge);
			return SchoolServer.ok();
		});
	}

	static JsonArray assigned(SchoolServer server)
	{
		return server.school.getAsJsonObject("homework").getAsJsonArray("assigned");
	}

	static JsonObject homework(SchoolServer server, String jobAId)
	{
		return jobAId == null ? null : SchoolServer.find(assigned(server), "job_a_id", jobAId);
	}

	static int nextId(JsonArray array, String field)
	{
		int max = 0;
		for (JsonElement element : array)
		{
			max = Math.max(max, element.getAsJsonObject().get(field).getAsInt());
		}
		return max + 1;
	}

	/** The students of the homework's class. */
	static List<JsonObject> students(SchoolServer server, JsonObject homework)
	{
		List<JsonObject> students = new ArrayList<>();
		for (JsonElement element : server.list("students"))
		{
			if (element.getAsJsonObject().get("class_no").getAsString().equals(homework.get("class_no").getAsString()))
			{
				students.add(element.getAsJsonObject());
			}
		}
		return students;
	}

	static List<JsonObject> submissions(SchoolServer server, JsonObject homework)
	{
		List<JsonObject> submissions = new ArrayList<>();
		for (JsonElement element : server.school.getAsJsonObject("homework").getAsJsonArray("submissions"))
		{
			if (element.getAsJsonObject().get("job_a_id").getAsInt() == homework.get("job_a_id").getAsInt())
			{
				submissions.add(element.getAsJsonObject());
			}
		}
		return submissions;
	}

	static JsonObject picture(SchoolServer server, String file, String classNo)
	{
		JsonObject image = new JsonObject();
		image.addProperty("url", server.url() + "/upload/");
		image.add("school_no", server.school.getAsJsonObject("teacher").get("school_no"));
		image.addProperty("files_name", file);
		image.addProperty("class_no", classNo);
		return image;
	}

	static JsonArray studentPictures(SchoolServer server, JsonObject submission, JsonObject student)
	{
		JsonArray images = new JsonArray();
		for (JsonElement file : submission.getAsJsonArray("files"))
		{
			JsonObject image = picture(server, file.getAsString(), student.get("class_no").getAsString());
			image.add("student_no", student.get("student_id"));
			images.add(image);
		}
		return images;
	}
}
