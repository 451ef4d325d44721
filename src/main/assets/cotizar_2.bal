{"views":[
{"name":"grilla1","type":"CustomView","parent":"","left":0,"top":0,"width":320,"height":380,"class":"customlistview"}
]}
